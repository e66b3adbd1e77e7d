/*
 * Used by DynamicLinkApi when debug mode is on. getLink ignores its arguments and calls onResponse
 * at once, on the calling thread, with one fixed link, success true and status 200.
 */
package com.zensavo.cookeat.dynamiclink.data;

import androidx.annotation.NonNull;

import com.zensavo.cookeat.dynamiclink.beans.Link;

import java.util.ArrayList;
import java.util.List;

public class DynamicLinkFakeRepository implements DynamicLinkDataSource {

    @Override
    public void getLink(@NonNull String resource, @NonNull String functionalId, @NonNull DynamicLinkCallback dynamicLinkCallback) {
        List<Link> links = new ArrayList<>();
        Link link = new Link();
        link.setLink("https://dynamiclink.example/fakelink");
        links.add(link);
        dynamicLinkCallback.onResponse(links, true, 200);
    }
}
