/*
 * Helpers for the news screens: a connectivity check, image display for a news item, YouTube
 * launching and embedding, and ordering of news lists. Image display depends on
 * getImageUrlFromNewsObject to choose a thumbnail from the item's medias. The "compatibility mode"
 * decision is just the inverse of whether the YouTube app has a launch intent. Sorting splits
 * items by whether their order string parses as an integer, then joins the two sorted groups.
 */
package com.zensavo.modnews;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Resolution;
import com.zensavo.modnews.beans.NewsObjects;
import com.zensavo.modnews.beans.NewsResourceMedias;
import com.zensavo.modnews.presenters.activities.NewsYoutubeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Utils for News module
 */
public class NewsUtils {

    public static final String YOUTUBE_NEWS_URL = "youtube.";
    public static final String YOUTUBE_NEWS_URL2 = "youtu.be";

    /**
     * Group 1 captures the video id after "?v=": word characters and hyphens up to the next other
     * character. For example "watch?v=ab-C_1&t=3" gives "ab-C_1".
     */
    public static final Pattern YOUTUBE_PATTERN = Pattern.compile("\\?v=([\\w-]*)");
    /**
     * This is a String.format template, so literal percent signs are written "%%" and the single
     * %s receives the video id in the embed iframe URL.
     */
    private static final String EMBED_YOUTUBE_HTML_CONTENT = "<html>" +
            "<head>" +
            "<style> body { margin: 0 0 0 0; padding: 0 0 0 0; } " +
            ".videoWrapper { position: relative; width: 100%%; height: 100%%; } " +
            ".videoWrapper iframe { position: absolute; top: 0; left: 0; width: 100%%; height: 100%%; } " +
            "</head></style>" +
            "<body>" +
            "<div class='videoWrapper'> <iframe width='560' height='315' " +
            "src='https://www.youtube.com/embed/%s' frameborder='0' allowfullscreen>" +
            "</iframe></div>" +
            "</body>" +
            "</html>";

    private static final String YOUTUBE_APPLICATION_PACKAGE = "com.google.android.youtube";


    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network gives null here, which is reported as not connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Upgrade notices show a bundled drawable instead of a remote image. Other items load their
     * chosen thumbnail at HALF resolution, and that URL is null when the item has no medias.
     */
    public static void displayImageFromMedias(Context context, ImageView imageView, NewsObjects news) {
        if (news.getType() == NewsObjects.NEWS_TYPE.SHOULD_UPGRADE) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GSImageLoaderManager.getInstance().loadResource(context, imageView, R.drawable.img_news_should_upgrade);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url = getImageUrlFromNewsObject(news);
            GSImageLoaderManager.getInstance().loadImage(context, imageView, url, Resolution.ResolutionType.HALF);
        }
    }

    public static boolean isYoutubeAppInstalled(Context context) {
        if (context == null) {
            return false;
        }
        // The app counts as installed only if the package manager can build a launch intent for
        // its package name.
        return context.getPackageManager().getLaunchIntentForPackage(YOUTUBE_APPLICATION_PACKAGE) != null;
    }

    public static boolean shouldUseYoutubeCompatibilityMode(Context context) {
        return !isYoutubeAppInstalled(context);
    }


    public static void launchYoutubeActivity(Context context, String youtubeId) {
        launchYoutubeActivity(context, youtubeId, false);
    }

    /**
     * The id and the close flag travel as intent extras under these exact keys, so the receiving
     * activity must read the same names.
     */
    public static void launchYoutubeActivity(Context context, String youtubeId, boolean closeActivityOnVideoFinished) {
        Intent intent = new Intent(context, NewsYoutubeActivity.class);
        intent.putExtra("YOUTUBE_ID", youtubeId);
        intent.putExtra("CLOSE_ACTIVITY_ON_VIDEO_FINISHED", closeActivityOnVideoFinished);
        context.startActivity(intent);
    }

    public static String getEmbedYoutubeWebViewHtml(String videoYotubeId) {
        return String.format(EMBED_YOUTUBE_HTML_CONTENT, videoYotubeId);
    }

    /**
     * Takes the thumbs of the first media flagged as cover. If none is flagged, it falls back to
     * the first media's thumbs, and with no medias it returns null.
     */
    public static String getImageUrlFromNewsObject(NewsObjects news) {
        String thumbUrl = null;
        for (NewsResourceMedias media : news.getResourceMedias()) {
            if (media.getIsCoverMedia()) {
                thumbUrl = media.getThumbs();
                break;
            }
        }

        // The fallback is only tried when no cover was found, so a cover whose thumbs are null
        // also ends up here.
        if (thumbUrl == null && !news.getResourceMedias().isEmpty()) {
            thumbUrl = news.getResourceMedias().first().getThumbs();
        }

        return thumbUrl;
    }

    /**
     * Sort the newsList following those rules.
     * News with the order set are listed first, following that order and the remaining news published
     * later are listed afterwards.
     */
    public static List<NewsObjects> sortNewsObjectList(List<NewsObjects> listNews) {
        List<NewsObjects> newsWithSetOrder = new ArrayList<>();
        List<NewsObjects> newsWithoutSetOrder = new ArrayList<>();
        for (NewsObjects news : listNews) {
            String order = news.getOrder();
            // Only an order string that parses as an integer counts as set: "3" and "-1" qualify,
            // while null, "" and "first" go to the date-sorted group.
            boolean isOrderSetAsInt = false;
            // check if news has an order set and that order is an integer
            if (order != null) {
                try {
                    Integer.parseInt(order);
                    isOrderSetAsInt = true;
                } catch (NumberFormatException e) {
                    //nothing to do here
                }
            }
            if (isOrderSetAsInt) {
                newsWithSetOrder.add(news);
            } else {
                newsWithoutSetOrder.add(news);
            }
        }

        //sort newsWithSetOrder with the order value, following natural ordering of integer
        Collections.sort(newsWithSetOrder, (o1, o2) -> Integer.compare(Integer.parseInt(o1.getOrder()),
                Integer.parseInt(o2.getOrder())));
        //sort newsWithoutSetOrder with publicationDate, following natural ordering of Date
        Collections.sort(newsWithoutSetOrder, (o1, o2) -> o1.getPublicationStartDate().compareTo(o2.getPublicationStartDate()));
        // The result is integer-ordered items first, then the rest by ascending publication start
        // date. For example orders "2", "-1", null and "x" give "-1", "2", then the two unordered
        // items by date. Collections.sort is stable, so equal orders or dates keep their input
        // order. The "-1" order lets an item precede every order of zero or more.
        List<NewsObjects> resultList = new ArrayList<>();
        resultList.addAll(newsWithSetOrder);
        resultList.addAll(newsWithoutSetOrder);
        return resultList;
    }
}
