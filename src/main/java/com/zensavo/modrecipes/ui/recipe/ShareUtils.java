/*
 * Static helpers that start recipe sharing through three channels. The first is a Facebook share
 * dialog carrying an Open Graph object. The second is a mail intent that can attach the recipe
 * image and prefers a Gmail activity. The third is a system chooser over every text-sharing app
 * except Facebook ones. The mail path writes the bitmap to one fixed file in the app cache through
 * saveBitmapToLocalFile and exposes it through FileProvider. Both intent paths build their text
 * through fillIntentToShareRecipe, so the body format is the same in each.
 */
package com.zensavo.modrecipes.ui.recipe;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;

import androidx.core.content.FileProvider;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.widget.ShareDialog;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modtimer.utils.SLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ShareUtils {
  /**
   * Leading and trailing slashes matter because saveBitmapToLocalFile also appends this value to
   * the cache directory path as a plain string.
   */
  public static final String SHARED_CACHE_DIR = "/shares/";
  /**
   * A single fixed name, so each share replaces the previously saved image.
   */
  public static final String SHARED_IMAGE_FILENAME = "Shared_image.jpg";

  /**
   * Request code under which the dialog's callback is registered with the CallbackManager.
   */
  private static final int FACEBOOK_REQUEST_CODE_SHARING = 1001;

  public static void shareRecipeOnFacebook(String title, String text, String imageUrl, String userLink, CallbackManager callbackManager, Activity activity) {
    ShareDialog shareDialog;
    // When canShow returns false, the method returns without showing anything and no callback
    // runs.
    if (ShareDialog.canShow(ShareLinkContent.class)) {

      shareDialog = new ShareDialog(activity);
      // All three callbacks only log the outcome; callers get no result back.
      shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
          SLog.i("# GSDialogShareFragment - Facebook Sharing # onSuccess : result = [" + result + "]");
        }

        @Override
        public void onCancel() {
          SLog.i("# GSDialogShareFragment - Facebook Sharing # onCancel : ");
        }

        @Override
        public void onError(final FacebookException error) {
          SLog.w("# GSDialogShareFragment - Facebook Sharing # onError : error = [" + error + "]");
        }
      }, FACEBOOK_REQUEST_CODE_SHARING);
      Uri uri = Uri.parse(imageUrl);

      // Open Graph object carrying the title, description, destination link and image URL; the
      // image URL goes through Uri parsing before use.
      ShareOpenGraphObject object = new ShareOpenGraphObject.Builder()
          .putString("og:type", "object")
          .putString("og:title", title)
          .putString("og:description", text)
          .putString("og:url", userLink) // Web link to the destination of the recipe
          .putString("og:image", uri.toString()) // Media url
          .build();

      ShareOpenGraphAction action = new ShareOpenGraphAction.Builder()
          .setActionType("og.likes")
          .putObject("object", object)
          .build();
      // The preview property "object" must match the key used in putObject on the action, or the
      // preview object is not found.
      ShareOpenGraphContent content = new ShareOpenGraphContent.Builder()
          .setPreviewPropertyName("object")
          .setAction(action)
          .build();
      // AUTOMATIC lets the Facebook SDK pick the dialog mode.
      shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }
  }

  public static void shareRecipeOnMail(String title, String shareText, Bitmap bmp, Context context) {

    //Create share intent
    Intent intent = new Intent(Intent.ACTION_SEND);

    //Fill intent using common Method
    fillIntentToShareRecipe(title, shareText, intent);

    //Store bitmap into a local file and associate with Intent; without a bitmap (header image
    //not loaded yet) no stream is attached and the mail goes without image.
    if (bmp != null) {
      File bmpLocalFile = saveBitmapToLocalFile(context, bmp);
      // If building the content URI throws NullPointerException, the error is logged and the mail
      // is sent without an attachment.
      try {
        intent.putExtra(Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(context, context.getString(R.string.authority), bmpLocalFile));
      } catch (NullPointerException e) {
        Timber.e(e);
      }
    }

    //Mail subject
    intent.putExtra(Intent.EXTRA_SUBJECT, title);

    //Grant read permission
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    intent.setType("image/*");

    // Search if Gmail exists
    PackageManager pm = context.getPackageManager();
    // The first resolved activity whose package ends in ".gm" or whose class name contains "gmail"
    // in any case is chosen.
    List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
    ResolveInfo gmailActivity = null;
    for (ResolveInfo info : activities) {
      if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) {
        gmailActivity = info;
        break;
      }
    }
    //If yes then direct mail sharing user
    if (gmailActivity != null) {
      // Setting the class name points the intent directly at the Gmail activity found above.
      intent.setClassName(gmailActivity.activityInfo.packageName, gmailActivity.activityInfo.name);
    }

    //Start the chooser if an application can handle the intent
    if (intent.resolveActivity(context.getPackageManager()) != null) {
      context.startActivity(Intent.createChooser(intent, context.getString(R.string.recipes_sharing_mail_choices_title_android)));
    } else {
      SLog.e("SHARE # Fail to find a mail application to share the recipe !");
    }
  }

  /**
   * Store bitmap to a local file
   *
   * @param context context
   * @param bmp     bmp
   * @return the local file
   */
  public static File saveBitmapToLocalFile(Context context, Bitmap bmp) {

    // Get or create root folder for share
    File sharedCacheDir = new File(context.getCacheDir(), SHARED_CACHE_DIR);
    // The folder is created on first use.
    if (!sharedCacheDir.exists()) {
      sharedCacheDir.mkdirs();
    }

    // Create file
    File bmpLocalFile = new File(context.getCacheDir() + SHARED_CACHE_DIR, SHARED_IMAGE_FILENAME);
    // An image left by a previous share is deleted before the new one is written.
    if (bmpLocalFile.exists()) {
      bmpLocalFile.delete();
      bmpLocalFile = new File(context.getCacheDir() + SHARED_CACHE_DIR, SHARED_IMAGE_FILENAME);
    }

    FileOutputStream out;
    try {
      out = new FileOutputStream(bmpLocalFile);
      // PNG is lossless, so the quality value of 100 has no effect.
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
      out.close();

    } catch (IOException e) {
      Timber.e(e);
    }

    return bmpLocalFile;
  }

  public static void shareRecipeOnOthers(String recipeName, String message, Context context) {

    // Create share intent
    Intent intentShare = new Intent(Intent.ACTION_SEND);

    //Fill intent using common Method
    fillIntentToShareRecipe(recipeName, message, intentShare);
    intentShare.setType("text/plain");

    List<Intent> targetedShareIntents = new ArrayList<>();
    PackageManager pm = context.getPackageManager();

    //Getting applications where recipe can be share using the Intent
    List<ResolveInfo> activities = pm.queryIntentActivities(intentShare, 0);
    // If no app accepts text/plain, the method returns silently.
    if (!activities.isEmpty()) {
      for (ResolveInfo aRi : activities) {
        String packageName = aRi.activityInfo.packageName;
        // Packages whose name contains "facebook" in any case are skipped; Facebook sharing has
        // its own method here.
        if (!packageName.toLowerCase().contains("facebook")) {
          // Each target gets its own explicit intent, with component, package, type and the same
          // text.
          Intent intent = new Intent();
          intent.setComponent(new ComponentName(packageName, aRi.activityInfo.name));
          intent.setAction(Intent.ACTION_SEND);
          intent.setType("text/plain");
          intent.setPackage(packageName);

          //Add title and message to intent
          fillIntentToShareRecipe(recipeName, message, intent);
          targetedShareIntents.add(intent);
        }
      }

      if (!targetedShareIntents.isEmpty()) {
        // The first target becomes the chooser's main intent and is removed from the list so it is
        // not shown twice. For apps A, B and C, A is the main intent and B and C go into
        // EXTRA_INITIAL_INTENTS.
        Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), context.getString(R.string.recipes_sharing_full_choices_title_android));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
        context.startActivity(chooserIntent);
      } else {
        Timber.e("No Apps can perform recipe share");
      }
    }
  }

  private static Intent fillIntentToShareRecipe(String recipeName, String message, Intent intent) {
    // The body is the name, a blank line, then the message, so "Soup" and "Try it" become
    // "Soup\n\nTry it". The same intent is returned.
    intent.putExtra(Intent.EXTRA_TEXT, recipeName + "\n\n" + message);
    return intent;
  }
}
