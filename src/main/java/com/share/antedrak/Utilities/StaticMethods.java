/*
 * Gathers static helpers shared by the app's screens: starting activities with optional extras and
 * task-clearing flags, showing snackbars, toasts and a custom dialog, converting between server
 * date strings, Date objects and epoch millis, opening external apps by intent with web fallbacks,
 * styling tab labels, picking dates and images, and managing push topics. The class holds no
 * fields of its own, so its methods share no state here. The ordering rules live inside methods:
 * permissions are granted before the image picker opens, and the locale is stored before the app
 * restarts at the splash screen. Most parsers read the same "yyyy-MM-dd HH:mm:ss" layout that
 * changeDateFormat(Date) writes, so text from one can be read by the others.
 */
package com.share.antedrak.Utilities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Strings;
import com.google.firebase.messaging.FirebaseMessaging;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.onurkagan.ksnack_lib.Animations.Slide;
import com.onurkagan.ksnack_lib.KSnack.KSnack;
import com.share.antedrak.Activities.SplashActivity.View.SplashActivity;
import com.share.antedrak.General.OnSelectDateListener;
import com.share.antedrak.General.ShowDialogListener;
import com.share.antedrak.R;
import com.squareup.picasso.Picasso;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import es.dmoral.toasty.Toasty;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.alhazmy13.gota.Gota;
import net.alhazmy13.gota.GotaResponse;

/**
 * The class-level suppression silences the implied-locale lint warning for every SimpleDateFormat
 * below. Each formatter still passes Locale.UK, so month names, AM/PM markers and digits don't
 * follow the device language.
 */
@SuppressLint("SimpleDateFormat")
public class StaticMethods {

    /**
     * Shows a KSnack bar on the activity's window, sliding in with Slide.Up and out with
     * Slide.Down, with an OK action that dismisses it at once.
     */
    public static void showToastError(String Message, final Activity activity) {

        KSnack simpleSnack = new KSnack(activity);
        // The lambda captures simpleSnack, which is effectively final, so the OK action dismisses
        // this same instance instead of waiting out the 4000 ms duration.
        simpleSnack.setAction(activity.getString(R.string.ok), v -> simpleSnack.dismissNow())
                .setMessage(Message)
                .setTextColor(R.color.white)
                .setBackColor(R.color.colorAccent2)
                .setButtonTextColor(R.color.white)
                .setAnimation(Slide.Up.getAnimation(simpleSnack.getSnackView()), Slide.Down.getAnimation(simpleSnack.getSnackView()))
                .setDuration(4000).show();

    }

    /**
     * Short Toasty error toast; the final true argument asks Toasty to draw its icon.
     */
    public static void showToastErrorBS(String Message, final Activity activity) {

        Toasty.Config.getInstance().apply();
        Toasty.error(activity, Message, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Success counterpart of showToastErrorBS. The parameter only needs a Context, so an
     * application context works as well as an activity.
     */
    public static void showToastSuccess(String Message, final Context activity) {

        Toasty.Config.getInstance().apply();
        Toasty.success(activity, Message, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Plain start with no flags and no extras, so the caller stays on the back stack unless action
     * is true.
     */
    public static void openActivityWithoutData(Activity activity1, Class activity2, boolean action) {
        Intent intent = new Intent(activity1, activity2);
        activity1.startActivity(intent);
        if (action) {
            activity1.finish();
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK empties the current task, so the target becomes its only activity
     * and Back leaves the app rather than returning here. Use this for screens that must not be
     * navigated back from. When action is true, the caller is also finished.
     */
    public static void openActivity(Activity activity1, Class activity2, boolean action) {
        Intent intent = new Intent(activity1, activity2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity1.startActivity(intent);
        if (action) {
            activity1.finish();
        }
    }

    /**
     * Same task-clearing start as openActivity, with the bundle nested under the "bundle_extra"
     * key. The started screen must read that same key to get its data back.
     */
    public static void openActivityData(Activity activity1, Class activity2, Bundle bundle, boolean action) {
        Intent intent = new Intent(activity1, activity2);
        intent.putExtra("bundle_extra", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity1.startActivity(intent);
        if (action) {
            activity1.finish();
        }
    }

    /**
     * Normal back-stack start that carries the bundle under "bundle_extra", the same key
     * openActivityData uses, so receivers read extras the same way whichever helper launched them.
     */
    public static void openActivityWithData(Activity activity1, Class activity2, Bundle bundle, boolean action) {
        Intent intent = new Intent(activity1, activity2);
        intent.putExtra("bundle_extra", bundle);
        activity1.startActivity(intent);
        if (action) {
            activity1.finish();
        }
    }

    /**
     * Starts with a bundle under "bundle_extra". The result arrives in this activity's
     * onActivityResult, tagged with the request code passed as result.
     */
    public static void openActivityForResultWithData(Activity activity1, Class activity2, Bundle bundle, int result, boolean action) {
        Intent intent = new Intent(activity1, activity2);
        intent.putExtra("bundle_extra", bundle);
        activity1.startActivityForResult(intent, result);
        if (action) {
            activity1.finish();
        }
    }

    /**
     * Result-returning start without extras; result is the request code echoed back to
     * onActivityResult.
     */
    public static void openActivityForResult(Activity activity1, Class activity2, int result, boolean action) {
        Intent intent = new Intent(activity1, activity2);
        activity1.startActivityForResult(intent, result);
        if (action) {
            activity1.finish();
        }
    }

    /**
     * Accepts either a "T"-separated or a space-separated timestamp, with or without a fractional
     * second and a two-digit zone offset, and renders it as day, short month, year, then a 12-hour
     * time.
     */
    @SuppressLint("SimpleDateFormat")
    public static String changeDateFormat(String date) {
        String dateResult = "";
        //2019-08-04T15:39:48
        //2019-08-15 01:22:27.847489+03

        if(date.contains("T")){
            // Turning the ISO "T" into a space lets both input shapes share the single space-based
            // pattern below.
            date = date.replace("T"," ");
        }
        // S counts milliseconds, so the fraction is cut to three digits; Z reads the zone "+03" as "+0300".
        date = date.replaceFirst("(\\.\\d{3})\\d+", "$1");
        if (date.matches(".*[+-]\\d{2}")) date += "00";
        // Only strings that still contain a fraction after trimming get the zoned pattern. For
        // example, "12:05:09.123456+03" first becomes "12:05:09.123+03" and then
        // "12:05:09.123+0300", which SSSZ reads. Without a fraction, DateFormat.parse(String)
        // reads the prefix it matches and any trailing text is left unread.
        SimpleDateFormat format = new SimpleDateFormat(date.contains(".") ? "yyyy-MM-dd HH:mm:ss.SSSZ" : "yyyy-MM-dd HH:mm:ss", Locale.UK);

        Date convertedDate = null;
        try {
            convertedDate = format.parse(date);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        // The hh plus a pattern prints a 12-hour clock: a parsed 15:39 shows as 03:39 followed by
        // the UK afternoon marker.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy , hh:mm a", Locale.UK);
        dateResult = dateFormat.format(convertedDate);
        return dateResult;
    }

    /**
     * Strict-layout version of changeDateFormat: input must already be "yyyy-MM-dd HH:mm:ss" with
     * a space, no fraction and no zone. The output format is the same.
     */
    @SuppressLint("SimpleDateFormat")
    public static String changeDateFormat2(String date) {
        Date convertedDate = null;
        String dateResult = "";


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);


        try {
            convertedDate = format.parse(date);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy , hh:mm a", Locale.UK);
        dateResult = dateFormat.format(convertedDate);
        return dateResult;
    }

    /**
     * Parses the shared "yyyy-MM-dd HH:mm:ss" layout to a Date in the device's time zone. It
     * returns null when the text doesn't parse, because the exception is only printed.
     */
    @SuppressLint("SimpleDateFormat")
    public static Date changeDateFormat66(String date) {
        Date convertedDate = null;


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);


        try {
            convertedDate = format.parse(date);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        return convertedDate;
    }

    /**
     * Reduces a date-and-minute string to a numeric dd.MM.yyyy date. The time part is parsed but
     * not shown.
     */
    @SuppressLint("SimpleDateFormat")
    public static String changeDateFormat3(String date) {
        Date convertedDate = null;
        String dateResult = "";
        //2019-08-04 03:40


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm", Locale.UK);


        try {
            convertedDate = format.parse(date);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        // Dot-separated day, month and year with zero padding, for example the 7th of March
        // becomes 07.03 followed by the four-digit year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.UK);
        dateResult = dateFormat.format(convertedDate);
        return dateResult;
    }

    /**
     * Takes a date-only string and shows day, short month name, a comma and the year, with no
     * space after the comma.
     */
    @SuppressLint("SimpleDateFormat")
    public static String changeDateFormat5(String date) {
        Date convertedDate = null;
        String dateResult = "";
        //2019-08-04


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);


        try {
            convertedDate = format.parse(date);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM,yyyy", Locale.UK);
        dateResult = dateFormat.format(convertedDate);
        return dateResult;
    }

    /**
     * Shared-layout input shown as day and short month followed by a 12-hour time, without the
     * year.
     */
    @SuppressLint("SimpleDateFormat")
    public static String changeDateFormat6(String date) {
        Date convertedDate = null;
        String dateResult = "";
        //2019-08-04 15:39:48


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);


        try {
            convertedDate = format.parse(date);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM hh:mm a", Locale.UK);
        dateResult = dateFormat.format(convertedDate);
        return dateResult;
    }

    /**
     * Shared-layout input rendered time first: 12-hour hours and minutes, then day, a comma, short
     * month and year.
     */
    @SuppressLint("SimpleDateFormat")
    public static String changeDateFormat7(String date) {
        Date convertedDate = null;
        String dateResult = "";
        //2019-08-04 15:39:48


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);


        try {
            convertedDate = format.parse(date);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm dd, MMM yyyy", Locale.UK);
        dateResult = dateFormat.format(convertedDate);
        return dateResult;
    }

    /**
     * Another time-first rendering of the shared layout, with a comma between the time and the
     * month and no spaces around it.
     */
    @SuppressLint("SimpleDateFormat")
    public static String changeDateFormat4(String date) {
        Date convertedDate = null;
        String dateResult = "";
        //2019-08-04 15:39:48


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);


        try {
            convertedDate = format.parse(date);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm,MMM dd,yyyy", Locale.UK);
        dateResult = dateFormat.format(convertedDate);
        return dateResult;
    }


    /**
     * Returns a Date 30 minutes after the current instant. compareTime uses it as its cutoff.
     */
    public static Date getTimeWithMin() {
        // Get the time now
        Calendar cal = Calendar.getInstance();
        long timeMilli = cal.getTimeInMillis();
        // Add 30 minutes to the time
        long timeMilli2 = timeMilli + 1800000;

        Date d = new Date(timeMilli2);
        return d;

    }

    @SuppressLint("SimpleDateFormat")
    public static String getTimeNow() {
        // Get the time now
        Calendar cal = Calendar.getInstance();
        long timeMilli = cal.getTimeInMillis();
        // Add 30 minutes to the time
        long timeMilli2 = timeMilli + 1800000;

        Date d = new Date(timeMilli2);
        // Uses the same 30-minute offset as getTimeWithMin, formatted in the shared layout, so the
        // string is half an hour ahead of getTimeNowDate.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        String dateResult = dateFormat.format(d);
        return dateResult;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getTimeNowDate() {
        // Get the time now
        Date d = new Date();
        // Current moment in the shared layout with no offset, ready to be sent or compared as
        // text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        String dateResult = dateFormat.format(d);
        return dateResult;
    }

    /**
     * Parses the shared layout and returns epoch milliseconds, interpreting the fields in the
     * device's time zone.
     */
    public static long getTimeMilli(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);

        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }

    @SuppressLint("SimpleDateFormat")
    public static Date getTimeNow2() {
        // Get the time now
        final Calendar c = Calendar.getInstance();

        // Calendar.MONTH is zero-based while the rebuilt string is read with MM, so one is added:
        // a January reading of 0 becomes "1".
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH) + 1;
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        // 20 minutes ahead; the lenient parser rolls overflowing minutes into the hour
        int mMinutes = c.get(Calendar.MINUTE) + 20;
        int mSeconds = c.get(Calendar.SECOND);

        // Fields are concatenated without zero padding, for example "2024-3-5 9:7:4". The
        // non-lenient-by-default check is off, so SimpleDateFormat still reads one-digit numbers
        // here. A time of 14:50 plus 20 becomes "14:70", which the lenient parser rolls to 15:10.
        Date d = new Date(getTimeMilli2(mYear + "-" + mMonth + "-" + mDay + " " + mHour + ":" + mMinutes + ":" + mSeconds));
        return d;
    }

    /**
     * Same parse as getTimeMilli, but the raw input is first logged at verbose level under the tag
     * "myData".
     */
    public static long getTimeMilli2(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        Log.v("myData", date);
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }

    /**
     * Same as getTimeMilli2, including the verbose log under "myData".
     */
    public static long getTimeMilli3(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        Log.v("myData", date);
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }

    /**
     * Forces a PopupMenu to draw item icons by reaching its private helper through reflection.
     * getDeclaredFields sees only fields declared on the exact runtime class, so a subclass of
     * PopupMenu won't match "mPopup" and nothing changes. Any failure, such as a missing field or
     * method, is caught as Throwable and printed, and the menu then shows without icons.
     */
    public static void setForceShowIcon(PopupMenu popupMenu) {
        try {
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    // Class.forName on the helper's own name resolves to the same class as
                    // menuPopupHelper.getClass(). getMethod then finds setForceShowIcon only if it
                    // is public on that class or one of its supertypes.
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Builds an alert dialog from the dialog_custom layout and routes its two buttons to listener.
     * Cancelling with Back or an outside touch dismisses it without calling either callback.
     */
    public static void showCustomDialog(Activity activity, int drawableRes, String title, String content, String positive, String negative, final ShowDialogListener listener) {
        View modalbottomsheet = LayoutInflater.from(activity).inflate(R.layout.dialog_custom, null);

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(modalbottomsheet);
        builder.setCancelable(true);

        ImageView img = modalbottomsheet.findViewById(R.id.img);
        TextView tx_title = modalbottomsheet.findViewById(R.id.tx_title);
        TextView tx_content = modalbottomsheet.findViewById(R.id.tx_content);
        Button btn_positive = modalbottomsheet.findViewById(R.id.btn_positive);
        Button btn_negative = modalbottomsheet.findViewById(R.id.btn_negative);

        // A drawableRes of 0 means no image, and the ImageView is collapsed so it takes no space.
        if (drawableRes != 0) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(drawableRes);
        } else {
            img.setVisibility(View.GONE);
        }
        tx_title.setText(title);
        tx_content.setText(content);
        btn_positive.setText(positive);
        // A null or empty negative label hides the second button, which turns the dialog into a
        // single-choice prompt.
        if (!Strings.isNullOrEmpty(negative)) {
            btn_negative.setText(negative);
        } else {
            btn_negative.setVisibility(View.GONE);
        }


        final AlertDialog dailog = builder.create();


        // Click handlers are attached when the dialog shows. Each one dismisses the dialog before
        // calling the listener, so a listener that opens another dialog or screen does so with
        // this one already gone.
        dailog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                btn_positive.setOnClickListener(v -> {
                    dailog.dismiss();
                    listener.onPositive();
                });

                btn_negative.setOnClickListener(v -> {
                    dailog.dismiss();
                    listener.onNegative();
                });

            }
        });
        // create() has already built the window, so its background can be cleared here before
        // show. This leaves only the inflated layout's own background visible.
        dailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailog.show();
    }

    /**
     * Opens link with a generic VIEW intent, letting the system pick a handler. If no handler
     * exists, startActivity throws ActivityNotFoundException to the caller.
     */
    public static void openURL(String link, Activity activity) {
        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(link));
        activity.startActivity(viewIntent);
    }

    public static void getOpenFacebookIntent(String facebookUrl, Activity activity) {
        if (isAppInstalled(activity)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getFacebookPageURL(activity, facebookUrl)));
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, activity.getString(R.string.facebook_not_install), Toast.LENGTH_SHORT)
                    .show();
            openURL(facebookUrl, activity);
        }
    }

    /**
     * Chooses the deep-link form from the installed version code of the com.facebook.orca package:
     * at or above the threshold it uses the facewebmodal form that wraps the full URL, and below
     * it uses the page form. If that package is absent, the plain URL is returned unchanged.
     */
    private static String getFacebookPageURL(Context context, String facebookUrl) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.orca", 0).versionCode;
            if (versionCode >= 3002850) {
                return "fb://facewebmodal/f?href=" + facebookUrl;
            } else {
                return "fb://page/" + facebookUrl;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return facebookUrl;
        }
    }

    /**
     * The lookup throws NameNotFoundException when the package isn't installed, which is what
     * turns into false.
     */
    private static boolean isAppInstalled(Activity activity) {
        try {
            activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openTwitter(String twitterUser, Activity activity) {
        Intent intent;
        try {
            intent = new Intent("android.intent.action.VIEW",
                    Uri.parse("twitter://user?screen_name=" + twitterUser));
            activity.startActivity(intent);
        } catch (Exception e) {
            intent = new Intent("android.intent.action.VIEW",
                    Uri.parse("https://twitter.com/#!/" + twitterUser));
            activity.startActivity(intent);
        }
    }

    /**
     * getPackageInfo acts as the install check: when com.whatsapp is missing, it throws and the
     * toast appears instead. When installed, the https send URL goes out as an unrestricted VIEW
     * intent, and the mobile number is appended exactly as given.
     */
    public static void openWhatsApp(String mobile, Activity activity) {

        String url = "https://api.whatsapp.com/send?phone=" + mobile;

        try {
            PackageManager pm = activity.getPackageManager();
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            activity.startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activity, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public static void openInstagram(String link, Activity activity) {
        Uri uri = Uri.parse(link);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        // Pinning the Instagram package makes startActivity fail with ActivityNotFoundException
        // when that app is absent. The catch then reopens the same link without a package so a
        // browser can take it.
        likeIng.setPackage("com.instagram.android");

        try {
            activity.startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(link)));
        }
    }

    /**
     * On API 24 and above, the flag-taking overload is used in compact mode. Older releases only
     * offer the deprecated single-argument form.
     */
    public static Spanned parseHtml(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
        } else {
            //noinspection deprecation
            return Html.fromHtml(text);
        }
    }

    /**
     * Sets the label of one tab to semi-bold or regular. This depends on the TabLayout structure:
     * its first child holds the tab views, each tab is a LinearLayout, and the TextView sits at
     * index 1. If that structure differs, the casts throw ClassCastException.
     */
    public static void changeTabFont(TabLayout tabLayout, Activity activity, TabLayout.Tab tabClick, boolean selectTab) {
        Typeface regular;
        Typeface semi_bold;
        ViewGroup viewGroup = (ViewGroup) tabLayout.getChildAt(0);
        LinearLayout vgTab = (LinearLayout) viewGroup.getChildAt(tabClick.getPosition());
        TextView tabViewChild = (TextView) vgTab.getChildAt(1);
        regular = ResourcesCompat.getFont(activity, R.font.poppins_regular);
        semi_bold = ResourcesCompat.getFont(activity, R.font.poppins_semi_bold);
        if(selectTab)
            tabViewChild.setTypeface(semi_bold);
        else
            tabViewChild.setTypeface(regular);
    }

    /**
     * Applies one weight, semi-bold or regular, to every tab label at once. This is usually paired
     * with changeTabFont to highlight the selected tab afterwards.
     */
    public static void changeFontStyle(TabLayout tabLayout, Activity activity, boolean selectTab) {
        Typeface regular;
        Typeface semi_bold;
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();

        // Each tab's TextView sits at index 1 of its view, as in changeTabFont. Any other child is
        // left as it is.
        for (int j = 0; j < tabsCount; j++) {
            View vgTab = ((ViewGroup) vg.getChildAt(j)).getChildAt(1);
            if (vgTab instanceof TextView) {
                    regular = ResourcesCompat.getFont(activity, R.font.poppins_regular);
                    semi_bold = ResourcesCompat.getFont(activity, R.font.poppins_semi_bold);
                    if (selectTab)
                        ((TextView) vgTab).setTypeface(semi_bold);
                    else
                        ((TextView) vgTab).setTypeface(regular);
                }
        }
    }

    /**
     * Full English weekday name of the current day, for example "Monday", because EEEE is
     * formatted with Locale.UK.
     */
    private static String getDayName() {
        String day = "";
        SimpleDateFormat simpledateformat = new SimpleDateFormat("EEEE", Locale.UK);
        Date date = new Date();
        day = simpledateformat.format(date);
        return day;
    }

    /**
     * Shows a date picker that opens on today. With pastDate, later days are blocked.
     * fromDatePicker chooses the fragment's child manager or the activity's manager, so only the
     * one in use needs to be non-null.
     */
    public static void showDatePicker(boolean fromDatePicker, Fragment fragment, FragmentActivity activity,
                                      boolean pastDate, final OnSelectDateListener listener) {

        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {

            // selectedDate starts as now, so only its year, month and day come from the picker
            // while the time of day stays the current one. The month stays zero-based, matching
            // what the dialog returns.
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(Calendar.YEAR, year);
            selectedDate.set(Calendar.MONTH, monthOfYear);
            selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);

            String tempData2 = sdf2.format(selectedDate.getTime());

            // The listener gets both the Calendar and a "yyyy-MM-dd" string of the same day, for
            // example "2024-03-05".
            listener.onSelect(selectedDate, tempData2);

        },
                now.get(Calendar.YEAR), // Initial year selection
                now.get(Calendar.MONTH), // Initial month selection
                now.get(Calendar.DAY_OF_MONTH) // Inital day selection
        );

        if (pastDate) {
            dpd.setMaxDate(now);
        }

        if (fromDatePicker) {
            dpd.show(fragment.getChildFragmentManager(), "Datepickerdialog");

        } else {
            dpd.show(activity.getSupportFragmentManager(), "Datepickerdialog");

        }


    }

    /**
     * Loads url into Img with Picasso, resized by fit(), which waits until the view has been
     * measured. A null or empty url skips Picasso and sets the fallback drawable directly.
     * fromProfile chooses the avatar over the logo for both the placeholder and the fallback.
     */
    public static void LoadImage(String url, ImageView Img, boolean fromProfile) {

        if (url != null && !url.isEmpty()) {

            Picasso.get()
                    .load(url)
                    .fit()
                    .placeholder(!fromProfile ? R.drawable.ic_logo_svg_colored : R.drawable.ic_avatar)
                    .into(Img);

        } else {
            Img.setImageResource(!fromProfile ? R.drawable.ic_logo_svg_colored : R.drawable.ic_avatar);
        }


    }

    /**
     * Stores the new language through the application's locale manager, then restarts at
     * SplashActivity in a cleared task. Every screen is rebuilt under the new locale because none
     * of the old ones remain.
     */
    public static void setNewLocale(String language, Activity activity) {
        MyApplication.localeManager.setNewLocale(activity, language);
        Intent mIntent = new Intent(activity, SplashActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(mIntent);
        activity.finish();
    }

    /**
     * Formats mValue with at most v decimals when v is 1 or 2, and 3 for any other value. The
     * optional # digits drop trailing zeros, so 2.50 with v = 2 gives "2.5" and 3.14159 gives
     * "3.14". The pattern has no grouping separator, so 1234.5 prints without a thousands mark.
     */
    public static String decimalNumber(Double mValue, int v) {
        NumberFormat nf2 = NumberFormat.getNumberInstance(new Locale("en", "UK"));
        String pattern = "#.###";
        if (v == 1) {
            pattern = "#.#";
        } else if (v == 2) {
            pattern = "#.##";
        }
        DecimalFormat myFormatter = (DecimalFormat) nf2;
        myFormatter.applyPattern(pattern);
        String output = myFormatter.format(mValue);
        return output;
    }

    /**
     * API 23 added the theme-aware getColor. It is called with a null theme, which matches the
     * older deprecated call used below that level.
     */
    public static int getMyColor(Context context, int myColor) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                context.getResources().getColor(myColor, null) :
                context.getResources().getColor(myColor);
    }


    /**
     * The leading space lets callers append the result straight after an amount, for example price
     * + getRial(context).
     */
    public static String getRial(Context context) {
        String rial = " " + context.getString(R.string.riyal);
        return rial;
    }

    /**
     * Builds a maps directions URL with an empty start address and the destination from the two
     * coordinates, joined by a comma in Double.toString form, for example 24.7 and 46.6. It is
     * launched as a generic VIEW intent.
     */
    public static void openDirection(Context activity, double sLat, double sLong) {


        String uri = "http://maps.google.com/maps?saddr=&daddr=" + sLat + "," + sLong + "&directionsmode=driving";
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));

    }


    /**
     * Asks for camera and storage permissions through Gota first, and opens the picker only when
     * all three are granted. A denial does nothing further. Gota's requestId of 1 is separate from
     * requestCode, which tags the picker's result.
     */
    public static void showImagePicker(Activity activity,int requestCode) {
        new Gota.Builder(activity)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .requestId(1)
                .setListener(new Gota.OnRequestPermissionsBack() {
                    @Override
                    public void onRequestBack(int requestId, GotaResponse response) {
                        if (response.isAllGranted()) {
                            imagePicker(activity, requestCode);
                        }
                    }
                }).check();
    }

    /**
     * Single-image picker configuration: multiple mode is off and the maximum size is 1, the
     * camera button is offered alongside the gallery, and the Done button is always visible. The
     * selection is returned under requestCode.
     */
    private static void imagePicker(Activity activity, int requestCode) {

        ImagePicker
                .with(activity)                         //  Initialize ImagePicker
                .setToolbarColor("#EE3A43")         //  Toolbar color
                .setStatusBarColor("#EE3A43")       //  StatusBar color
                .setToolbarTextColor("#FFFFFF")         //  Toolbar text color (Title and Done button)
                .setToolbarIconColor("#FFFFFF")         //  Toolbar icon color (Back and Camera button)
                .setProgressBarColor("#EE3A43")         //  ProgressBar color
                .setBackgroundColor("#212121")          //  Background color
                .setCameraOnly(false)                   //  Camera mode
                .setMultipleMode(false)                  //  Select multiple images or single image
                .setFolderMode(false)                   //  Folder mode
                .setShowCamera(true)                    //  Show camera button
                .setImageTitle(activity.getString(R.string.galary))   //  Image title
                .setDoneTitle(activity.getString(R.string.done_2))   //  Done button title
                .setMaxSize(1)                     //  Max images can be selected
                .setSavePath("ImagePicker")
                .setAlwaysShowDoneButton(true)          //  Set always show done button
                .setRequestCode(requestCode)                //  Set request code
                .setKeepScreenOn(true)                  //  Keep screen on when selecting images
                .start();
    }

    /**
     * Date to text in the shared "yyyy-MM-dd HH:mm:ss" layout in the device zone, the reverse of
     * changeDateFormat66 and getTimeMilli.
     */
    public static String changeDateFormat(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        String dateResult = dateFormat.format(date);
        return dateResult;
    }

    /**
     * True when sessionDate falls before now plus 30 minutes, meaning it is past or starts within
     * half an hour. At 10:00, a 10:20 session gives true and a 10:45 session gives false.
     */
    public static boolean compareTime(Date sessionDate) {


        return sessionDate.before(StaticMethods.getTimeWithMin());
    }

    /**
     * Subscribes to, or unsubscribes from, a per-user topic "user_" plus the stored user's id and
     * the shared "users" topic. Both branches build identical names, so unsubscribing removes
     * exactly what subscribing added. The user's id must still be readable when unsubscribing.
     */
    public static void setTopics(PreferenceClass preferenceClass, boolean subscribe) {


        if (subscribe) {
            FirebaseMessaging.getInstance().subscribeToTopic("user_" + preferenceClass.getUser().getId());
            FirebaseMessaging.getInstance().subscribeToTopic("users");


        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("user_" + preferenceClass.getUser().getId());
            FirebaseMessaging.getInstance().unsubscribeFromTopic("users");

        }


    }


}
