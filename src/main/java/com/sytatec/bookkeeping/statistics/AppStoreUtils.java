package com.sytatec.bookkeeping.statistics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppStoreUtils {
    /**
     * @param context        Context
     * @param applicationId  application's id
     */
    public static void openMarket(Context context, String applicationId){
        try {
            String uri = "market://details?id=" + applicationId;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            // Failures, such as no activity handling market links, are caught and ignored.
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

}
