/*
 * Static helpers that open a contact channel for a given id or phone number by starting an
 * ACTION_VIEW, ACTION_DIAL or ACTION_SENDTO intent on the passed context. Most catch a failed
 * start, log it with Timber and show a short toast. openFacebook and callPhone do not catch a
 * failed start, and sendEmail only logs.
 */
package com.talnetro.android_app.presentation.view.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public abstract class ContactUtils {
    public static void openFacebook(@NotNull Context appContext, String id) {
        String facebookUrl = "fb://page/" + id;
        String facebookUrlNative = "https://www.facebook.com/" + id;
        Intent facebookIntent;
        try {
            // getApplicationInfo throws when the app is not installed. That case and a disabled
            // app both fall back to the web page, so the app scheme is used only when the app is
            // enabled.
            if (appContext.getPackageManager().getApplicationInfo("com.facebook.katana", 0).enabled) {
                facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
            } else {
                facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrlNative));
            }
        } catch (Exception e) {
            facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrlNative));
        }
        appContext.startActivity(facebookIntent);
    }

    public static void openInstagram(@NotNull Context appContext, String id) {
        String instagramUrl = "http://instagram.com/_u/" + id;
        String instagramUrlNative = "https://instagram.com/" + id;
        Intent instagramIntent;
        // The web URL is tried only if building the first intent throws; a failed start is handled
        // separately below.
        try {
            instagramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(instagramUrl));
        } catch (Exception e) {
            try {
                instagramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(instagramUrlNative));
            } catch (Exception e1) {
                Toast.makeText(appContext, "Impossible to open instagram", Toast.LENGTH_SHORT).show();
                Timber.e(e1, "Instagram failed");
                return;
            }
        }
        try {
            appContext.startActivity(instagramIntent);
        } catch (Exception e2) {
            Toast.makeText(appContext, "Impossible to open instagram", Toast.LENGTH_SHORT).show();
            Timber.e(e2, "Instagram failed");
        }
    }

    public static void openTelegram(@NotNull Context appContext, String phoneNumber) {
        Intent openTelegram;
        try {
            openTelegram = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/" + phoneNumber));
            // Restricts the link to the Telegram app, so when it is absent startActivity throws
            // ActivityNotFoundException instead of opening a browser.
            openTelegram.setPackage("org.telegram.messenger");
            appContext.startActivity(openTelegram);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(appContext, "Telegram app is not installed!", Toast.LENGTH_SHORT).show();
            Timber.e(e, "Telegram failed");
        }
    }

    public static void sendEmail(@NotNull Context appContext, String email) {
        Intent sendMailIntent;
        try {
            // SENDTO with a mailto URI targets mail apps only; when none exists the failure is
            // just logged, with no toast.
            sendMailIntent = new Intent(Intent.ACTION_SENDTO);
            sendMailIntent.setData(Uri.parse("mailto:" + email));
            appContext.startActivity(sendMailIntent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "Mail failed");
        }
    }

    public static void openWhatsApp(@NotNull Context appContext, String phoneNumber) {
        Intent openWhatsApp;
        try {
            openWhatsApp = new Intent(Intent.ACTION_VIEW);
            // A web link, so a browser can handle it when the app is absent.
            openWhatsApp.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + phoneNumber));
            appContext.startActivity(openWhatsApp);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(appContext, "Install WhatsApp to make a call !", Toast.LENGTH_SHORT).show();
            Timber.e(e, "WhatsApp failed");
        }
    }

    public static void openViber(@NotNull Context appContext, String phoneNumber) {
        Intent openViber;
        try {
            openViber = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            // Names an explicit activity, so only that app can receive the dial intent; if it is
            // missing, the catch shows the toast.
            openViber.setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity");
            appContext.startActivity(openViber);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(appContext, "Install Viber to make a call !", Toast.LENGTH_SHORT).show();
            Timber.e(e, "Viber failed");
        }
    }

    public static void openSkype(@NotNull Context appContext, String id) {
        Intent skypeURL;
        try {
            skypeURL = new Intent(Intent.ACTION_VIEW);
            // Needs an app registered for the skype: scheme; otherwise the catch shows the toast.
            skypeURL.setData(Uri.parse("skype:" + id + "?chat"));
            appContext.startActivity(skypeURL);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(appContext, "Install Skype to make a call !", Toast.LENGTH_SHORT).show();
            Timber.e(e, "Skype failed");
        }
    }

    public static void callPhone(@NotNull Context appContext, String phoneNumber) {
        // ACTION_DIAL only fills in the dialer and needs no call permission; a failed start is not
        // caught here.
        appContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }
}
