/*
 * Builds a start screen that lists up to five promoted apps, each with a name, description, logo
 * and a horizontal strip of banner images, plus two promoted icons and native ad slots, and opens
 * an app's Play Store page when its card, banner or icon is tapped. onCreate wires the views, then
 * fills everything either from a response string Splashactivity already holds or from a POST
 * request made by loadAppList; both paths run the same parsing steps and set the same fields.
 * Parsing fills the per-slot URL lists that the five banner adapters read, sets card visibility
 * from the item count, and starts a handler loop that advances every banner strip every 4000 ms.
 * onDestroy stops that loop and cancels a pending list request; the back key opens Back_Activity,
 * or shows an exit dialog when there is no network.
 */
package com.BelsaLix.magic_touch_effect;

import am.appwise.components.ni.NoInternetDialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.zalneria.appshare.video_player.ads.ApplicationClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start screen activity. Its state lives in the fields below and in the statics bannerPos0 to
 * bannerPos4 and promoAppInfos, which outlive any one instance of it.
 */
public class Start_Activity extends AppCompatActivity {


    /**
     * Text slots for the five listed apps, filled by index: data2 item i goes to appNamei and
     * appDesci, so item 0 lands in appName0 and appDesc0.
     */
    TextView appName0, appName1, appName2, appName3, appName4;
    TextView appDesc0, appDesc1, appDesc2, appDesc3, appDesc4;
    CardView installCard0, installCard1, installCard2, installCard3, installCard4;
    /**
     * Logos loaded by Glide from the app_icon URL of item i, using the same index as the name and
     * description views.
     */
    ImageView logo0, logo1, logo2, logo3, logo4;
    /**
     * Horizontal banner strips. bannerListk has its own layout manager and the adapter that reads
     * bannerUrlsk, and the auto-scroll loop moves it to bannerPosk.
     */
    RecyclerView bannerList0, bannerList1, bannerList2, bannerList3, bannerList4;
    /**
     * One adapter per strip. The classes differ only in which URL list and which appInfoList index
     * they use; for example, SecondBannerAdapter reads bannerUrls1 and opens item 1.
     */
    FirstBannerAdapter firstBannerAdapter;
    SecondBannerAdapter secondBannerAdapter;
    ThirdBannerAdapter thirdBannerAdapter;
    FourthBannerAdapter fourthBannerAdapter;
    FifthBannerAdapter fifthBannerAdapter;
    /**
     * Each tap starts a new home_activity on top of this one.
     */
    LinearLayout startButton;
    LinearLayout ad1Layout, ad2Layout;
    /**
     * Tappable app cards, numbered from one: adCardk opens appInfoList item k-1, so adCard1 opens
     * item 0. Parsing sets their visibility from the data2 item count.
     */
    CardView adCard1, adCard2, adCard3, adCard4, adCard5;
    String TAG = "start_activity";

    private ImageView bg;
    /**
     * Each pass through the count switch creates fresh helpers and overwrites these fields, so
     * only the helpers made last stay referenced here.
     */
    private AdHelper adHelper1, adHelper2, adHelper3, adHelper4, adHelper5;
    /**
     * Card and container pairs passed to AdHelper.loadNativeAd: helper k gets nativeAdContainerk
     * with fbAdCardk, for each k up to the item count.
     */
    private CardView fbAdCard1, fbAdCard2, fbAdCard3, fbAdCard4, fbAdCard5;
    private NativeAdLayout nativeAdContainer1, nativeAdContainer2, nativeAdContainer3, nativeAdContainer4, nativeAdContainer5;
    /**
     * Show the icons of the first two data1 entries. A tap on adLogo1 opens promoAppInfos item 0,
     * and a tap on adLogo2 opens item 1.
     */
    private ImageView adLogo1, adLogo2;


    /**
     * Parsed data2 items in response order, one AppInfo each. The card and banner click handlers
     * look items up here by index at tap time, and a missing index ends in their empty catch.
     */
    List<AppInfo> appInfoList = new ArrayList<>();

    /**
     * Bound to the main looper, as the activity is made on the main thread. It runs the banner
     * auto-scroll, and onDestroy removes it together with a pending app-list request.
     */
    private final Handler handler = new Handler();
    /**
     * Held so that onDestroy can cancel it. Only loadAppList sets it, so it stays null when the
     * splash response was parsed instead.
     */
    private StringRequest appListRequest;

    /**
     * Banner image URLs of data2 item k, in the order of its banner array. bannerUrlsk is both the
     * item count and the data source of its adapter, so it must be filled before that adapter is
     * notified.
     */
    List<String> bannerUrls0 = new ArrayList<>();
    List<String> bannerUrls1 = new ArrayList<>();
    List<String> bannerUrls2 = new ArrayList<>();
    List<String> bannerUrls3 = new ArrayList<>();
    List<String> bannerUrls4 = new ArrayList<>();


    /**
     * Next position the auto-scroll loop moves each strip to. They start at 1, so the first tick
     * shows the second banner. With three banners the ticks go to 1, then 2, then 0 (when the
     * counter equals the size 3), then 1 again. Being static, they keep their values across
     * instances, and parsing does not reset them.
     */
    public static int bannerPos0 = 1;
    public static int bannerPos1 = 1;
    public static int bannerPos2 = 1;
    public static int bannerPos3 = 1;
    public static int bannerPos4 = 1;

    /**
     * Entries of the data1 array. The list is public and static, so its contents persist beyond
     * one instance; it is cleared only just before a new parse.
     */
    public static List<AppInfo> promoAppInfos = new ArrayList<>();


    @SuppressLint("ObsoleteSdkInt")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_start_);

        // SYSTEM_UI_FLAG_FULLSCREEN exists only from API 16, so older versions hide the status bar
        // through the window flag instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

        bg = findViewById(R.id.bg);
        Glide.with(this).load(Uri.parse("file:///android_asset/bg1.png")).into(bg);
        // The preference defaults to 0 when absent, so checkPlusOne runs on every start until a
        // server reply with status true has stored 1.
        if (getSharedPreferences("my_pref", MODE_PRIVATE).getInt("isadd_indownload", 0) == 0) {
            checkPlusOne();
        }
        // The built dialog is not stored, so nothing in this class refers to it again. All three
        // gradient stops get the same color, which gives a uniform background, and
        // setCancelable(false) is passed on to the dialog.
        NoInternetDialog.Builder builder = new NoInternetDialog.Builder(Start_Activity.this);
        int color = Color.parseColor("#066fcc");
        builder.setBgGradientStart(color);
        builder.setBgGradientCenter(color);
        builder.setBgGradientEnd(color);
        builder.setCancelable(false);
        builder.build();


        /*
        Native Ads
         */
        fbAdCard1 = findViewById(R.id.fb_ad1);
        fbAdCard2 = findViewById(R.id.fb_ad2);
        fbAdCard3 = findViewById(R.id.fb_ad3);
        fbAdCard4 = findViewById(R.id.fb_ad4);
        fbAdCard5 = findViewById(R.id.fb_ad5);

        // The native_ad_container IDs pair with fb_ad1 to fb_ad5 in the same order, and the count
        // switch relies on that pairing.
        nativeAdContainer1 = findViewById(R.id.native_ad_container);
        nativeAdContainer2 = findViewById(R.id.native_ad_container2);
        nativeAdContainer3 = findViewById(R.id.native_ad_container3);
        nativeAdContainer4 = findViewById(R.id.native_ad_container4);
        nativeAdContainer5 = findViewById(R.id.native_ad_container5);

        startButton = findViewById(R.id.btn_start);

        ad1Layout = findViewById(R.id.ad1);
        ad2Layout = findViewById(R.id.ad2);

        adLogo1 = findViewById(R.id.ad_1_logo);
        adLogo2 = findViewById(R.id.ad_2_logo);

        // Card IDs ad_1 to ad_5 map to adCard1 to adCard5; adCard1 belongs to data2 item 0.
        adCard1 = findViewById(R.id.ad_1);
        adCard2 = findViewById(R.id.ad_2);
        adCard3 = findViewById(R.id.ad_3);
        adCard4 = findViewById(R.id.ad_4);
        adCard5 = findViewById(R.id.ad_5);

        // Slot k reads IDs suffixed with k, except slot 0, whose IDs have no suffix. Its strip
        // uses the ID viewpager even though the view is a RecyclerView.
        appName0 = findViewById(R.id.app_name);
        appDesc0 = findViewById(R.id.app_desc);
        installCard0 = findViewById(R.id.install);
        logo0 = findViewById(R.id.logo);
        bannerList0 = findViewById(R.id.viewpager);

        appName2 = findViewById(R.id.app_name2);
        appDesc2 = findViewById(R.id.app_desc2);
        installCard2 = findViewById(R.id.install2);
        logo2 = findViewById(R.id.logo2);
        bannerList2 = findViewById(R.id.viewpager2);

        appName3 = findViewById(R.id.app_name3);
        appDesc3 = findViewById(R.id.app_desc3);
        installCard3 = findViewById(R.id.install3);
        logo3 = findViewById(R.id.logo3);
        bannerList3 = findViewById(R.id.viewpager3);

        appName4 = findViewById(R.id.app_name4);
        appDesc4 = findViewById(R.id.app_desc4);
        installCard4 = findViewById(R.id.install4);
        logo4 = findViewById(R.id.logo4);
        bannerList4 = findViewById(R.id.viewpager4);

        appName1 = findViewById(R.id.app_name1);
        appDesc1 = findViewById(R.id.app_desc1);
        installCard1 = findViewById(R.id.install1);
        logo1 = findViewById(R.id.logo1);
        bannerList1 = findViewById(R.id.viewpager1);


        // The adapters exist before any data, so each starts with an item count of 0 and shows
        // nothing until parsing fills its list and notifies it.
        firstBannerAdapter = new FirstBannerAdapter();
        secondBannerAdapter = new SecondBannerAdapter();
        thirdBannerAdapter = new ThirdBannerAdapter();
        fourthBannerAdapter = new FourthBannerAdapter();
        fifthBannerAdapter = new FifthBannerAdapter();

        // Each strip needs its own layout manager, because RecyclerView rejects a
        // LinearLayoutManager that is already attached to another list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        bannerList0.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        bannerList1.setLayoutManager(layoutManager1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        bannerList2.setLayoutManager(layoutManager2);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        bannerList3.setLayoutManager(layoutManager3);

        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        bannerList4.setLayoutManager(layoutManager4);


        // Adapter k+1 goes to bannerListk, matching the URL list it reads.
        bannerList0.setAdapter(firstBannerAdapter);
        bannerList1.setAdapter(secondBannerAdapter);
        bannerList2.setAdapter(thirdBannerAdapter);
        bannerList3.setAdapter(fourthBannerAdapter);
        bannerList4.setAdapter(fifthBannerAdapter);

        // Nested scrolling is turned off for the first three strips only; bannerList3 and
        // bannerList4 keep the default.
        bannerList0.setNestedScrollingEnabled(false);
        bannerList1.setNestedScrollingEnabled(false);
        bannerList2.setNestedScrollingEnabled(false);


        new RecyclerSnapper().attachToRecyclerView(bannerList0);
        new RecyclerSnapper().attachToRecyclerView(bannerList1);
        new RecyclerSnapper().attachToRecyclerView(bannerList2);

        new RecyclerSnapper().attachToRecyclerView(bannerList3);
        new RecyclerSnapper().attachToRecyclerView(bannerList4);


        // A response that Splashactivity already fetched is parsed right away, with no request.
        // Otherwise loadAppList fetches it, and the views fill in when the reply arrives.
        if (Splashactivity.appListResponse != null) {
            // parseAppList appends without clearing. Clearing first keeps the static promoAppInfos
            // from carrying entries over from an earlier instance; the instance lists are still
            // empty at this point.
            appInfoList.clear();
            bannerUrls4.clear();
            bannerUrls3.clear();
            bannerUrls2.clear();
            bannerUrls0.clear();
            bannerUrls1.clear();
            promoAppInfos.clear();
            parseAppList(Splashactivity.appListResponse);
        } else {
            loadAppList();
        }

        // Starting home_activity does not finish this activity, so back from there returns here.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Start_Activity.this, home_activity.class);
                startActivity(intent);

            }
        });

    }

    void loadAppList() {

        String url = getResources().getString(R.string.url_ads);

        Log.e(TAG, "get_applist: " + url);
        // A POST request whose form body carries this app's package name through getParams. Volley
        // delivers the reply on the main thread, which lets the handler update views directly.
        appListRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    // Cleared at the start of every reply so a new delivery does not append to
                    // earlier entries; the static promoAppInfos is reset here too.
                    appInfoList.clear();
                    bannerUrls4.clear();
                    bannerUrls3.clear();
                    bannerUrls2.clear();
                    bannerUrls0.clear();
                    bannerUrls1.clear();
                    promoAppInfos.clear();
                    // From here on, any missing key or wrong type throws JSONException. That skips
                    // the rest of this handler, including the data1 parsing, the click listeners
                    // and the auto-scroll loop.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data2");

                    // Only indexes 0 to 4 reach views and URL lists. A later item is still added
                    // to appInfoList but gets no slot, strip or card.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject ad = jsonArray.getJSONObject(i);
                        AppInfo appInfo = new AppInfo();
                        // Every item stores the full array length, so
                        // appInfoList.get(0).getAppCount() below equals the number of data2 items.
                        // For example, three items each store 3.
                        appInfo.setAppCount(jsonArray.length());
                        String appname = ad.getString("app_name");
                        appInfo.setAppName(appname);
                        appInfo.setPackageName(ad.getString("package_name"));
                        String applogo = ad.getString("app_icon");
                        appInfo.setAppIcon(applogo);
                        String description = ad.getString("description");
                        appInfo.setDescription(description);


                        if (i == 0) {
                            appName0.setText(appname);
                            appDesc0.setText(description);
                            Glide.with(Start_Activity.this).load(applogo).into(logo0);

                        } else if (i == 1) {
                            appName1.setText(appname);
                            appDesc1.setText(description);
                            Glide.with(Start_Activity.this).load(applogo).into(logo1);
                        } else if (i == 2) {
                            appName2.setText(appname);
                            appDesc2.setText(description);
                            Glide.with(Start_Activity.this).load(applogo).into(logo2);
                        } else if (i == 3) {
                            appName3.setText(appname);
                            appDesc3.setText(description);
                            Glide.with(Start_Activity.this).load(applogo).into(logo3);
                        } else if (i == 4) {
                            appName4.setText(appname);
                            appDesc4.setText(description);
                            Glide.with(Start_Activity.this).load(applogo).into(logo4);
                        }


                        //start_page banners
                        JSONArray bannerJsonArray = ad.getJSONArray("banner");

                        // The banners of item i go only to bannerUrlsi. An empty banner array
                        // leaves that strip with no items, while a missing one throws and stops
                        // parsing.
                        for (int j = 0; j < bannerJsonArray.length(); j++) {
                            JSONObject banner = bannerJsonArray.getJSONObject(j);
                            String bannerUrl = banner.getString("banner_img");
                            if (i == 0) {
                                bannerUrls0.add(bannerUrl);
                            } else if (i == 1) {
                                bannerUrls1.add(bannerUrl);
                            } else if (i == 2) {
                                bannerUrls2.add(bannerUrl);
                            } else if (i == 3) {
                                bannerUrls3.add(bannerUrl);
                            } else if (i == 4) {
                                bannerUrls4.add(bannerUrl);
                            }
                        }

                        // The item is added after its banners. So when the switch below runs for
                        // item i, appInfoList holds items 0 to i and bannerUrls0 to bannerUrlsi
                        // are complete.
                        appInfoList.add(appInfo);


                        // This runs once per data2 item, inside the loop, always with the same
                        // total. With three items it runs three times, and each run creates three
                        // new AdHelper objects and calls loadNativeAd on the same three container
                        // pairs. A count above 5 matches no case, so card visibility and ads stay
                        // as the layout set them.
                        switch (appInfoList.get(0).getAppCount()) {
                            case 0:
                                adCard1.setVisibility(View.GONE);
                                adCard2.setVisibility(View.GONE);
                                adCard3.setVisibility(View.GONE);
                                adCard4.setVisibility(View.GONE);
                                adCard5.setVisibility(View.GONE);

                                adHelper1 = new AdHelper(Start_Activity.this);
                                adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);


                                break;

                            // For a count n the pattern is the same: AdHelpers 1 to n load into
                            // containers 1 to n, adCard1 to adCardn become visible, the rest go
                            // GONE, and adapters 1 to n are notified. This case is n = 1.
                            case 1:
                                adHelper1 = new AdHelper(Start_Activity.this);
                                adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);

                                adCard1.setVisibility(View.VISIBLE);
                                adCard2.setVisibility(View.GONE);
                                adCard3.setVisibility(View.GONE);
                                adCard4.setVisibility(View.GONE);
                                adCard5.setVisibility(View.GONE);

                                // The notify makes the first strip re-read the size of
                                // bannerUrls0, which is already filled because item 0 is processed
                                // first.
                                firstBannerAdapter.notifyDataSetChanged();


                                break;

                            case 2:

                                adHelper1 = new AdHelper(Start_Activity.this);
                                adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);

                                adHelper2 = new AdHelper(Start_Activity.this);
                                adHelper2.loadNativeAd(nativeAdContainer2, fbAdCard2);

                                adCard1.setVisibility(View.VISIBLE);
                                adCard2.setVisibility(View.VISIBLE);
                                adCard3.setVisibility(View.GONE);
                                adCard4.setVisibility(View.GONE);
                                adCard5.setVisibility(View.GONE);

                                firstBannerAdapter.notifyDataSetChanged();
                                secondBannerAdapter.notifyDataSetChanged();
                                break;

                            case 3:
                                adHelper1 = new AdHelper(Start_Activity.this);
                                adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);

                                adHelper2 = new AdHelper(Start_Activity.this);
                                adHelper2.loadNativeAd(nativeAdContainer2, fbAdCard2);

                                adHelper3 = new AdHelper(Start_Activity.this);
                                adHelper3.loadNativeAd(nativeAdContainer3, fbAdCard3);

                                adCard1.setVisibility(View.VISIBLE);
                                adCard2.setVisibility(View.VISIBLE);
                                adCard3.setVisibility(View.VISIBLE);
                                adCard4.setVisibility(View.GONE);
                                adCard5.setVisibility(View.GONE);
                                firstBannerAdapter.notifyDataSetChanged();
                                secondBannerAdapter.notifyDataSetChanged();
                                thirdBannerAdapter.notifyDataSetChanged();

                                break;

                            case 4:
                                adHelper1 = new AdHelper(Start_Activity.this);
                                adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);

                                adHelper2 = new AdHelper(Start_Activity.this);
                                adHelper2.loadNativeAd(nativeAdContainer2, fbAdCard2);

                                adHelper3 = new AdHelper(Start_Activity.this);
                                adHelper3.loadNativeAd(nativeAdContainer3, fbAdCard3);

                                adHelper4 = new AdHelper(Start_Activity.this);
                                adHelper4.loadNativeAd(nativeAdContainer4, fbAdCard4);

                                adCard1.setVisibility(View.VISIBLE);
                                adCard2.setVisibility(View.VISIBLE);
                                adCard3.setVisibility(View.VISIBLE);
                                adCard4.setVisibility(View.VISIBLE);
                                adCard5.setVisibility(View.GONE);


                                firstBannerAdapter.notifyDataSetChanged();
                                secondBannerAdapter.notifyDataSetChanged();
                                thirdBannerAdapter.notifyDataSetChanged();
                                fourthBannerAdapter.notifyDataSetChanged();


                                break;

                            case 5:

                                adHelper1 = new AdHelper(Start_Activity.this);
                                adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);

                                adHelper2 = new AdHelper(Start_Activity.this);
                                adHelper2.loadNativeAd(nativeAdContainer2, fbAdCard2);

                                adHelper3 = new AdHelper(Start_Activity.this);
                                adHelper3.loadNativeAd(nativeAdContainer3, fbAdCard3);

                                adHelper4 = new AdHelper(Start_Activity.this);
                                adHelper4.loadNativeAd(nativeAdContainer4, fbAdCard4);

                                adHelper5 = new AdHelper(Start_Activity.this);
                                adHelper5.loadNativeAd(nativeAdContainer5, fbAdCard5);


                                adCard1.setVisibility(View.VISIBLE);
                                adCard2.setVisibility(View.VISIBLE);
                                adCard3.setVisibility(View.VISIBLE);
                                adCard4.setVisibility(View.VISIBLE);
                                adCard5.setVisibility(View.VISIBLE);

                                firstBannerAdapter.notifyDataSetChanged();
                                secondBannerAdapter.notifyDataSetChanged();
                                thirdBannerAdapter.notifyDataSetChanged();
                                fourthBannerAdapter.notifyDataSetChanged();
                                fifthBannerAdapter.notifyDataSetChanged();

                                break;
                        }

                    }

                    // data1 is read only after the data2 loop ends. Its entries feed promoAppInfos
                    // and the two icons, not the cards.
                    JSONArray promoAppsArray = jsonObject.getJSONArray("data1");

                    for (int i = 0; i < promoAppsArray.length(); i++) {
                        JSONObject object = promoAppsArray.getJSONObject(i);
                        AppInfo tempInfo = new AppInfo();
                        tempInfo.setAppName(object.getString("app_name"));
                        tempInfo.setPackageName(object.getString("package_name"));
                        tempInfo.setAppIcon(object.getString("app_icon"));
                        tempInfo.setDescription(object.getString("description"));
                        promoAppInfos.add(tempInfo);

                    }

                    // With fewer than two data1 entries, get throws and the catch skips the rest.
                    // One entry loads only adLogo1, none loads neither, and a skipped view does
                    // not even get the placeholder.
                    try {
                        Glide.with(Start_Activity.this).load(promoAppInfos.get(0).getAppIcon()).placeholder(R.drawable.logo).into(adLogo1);
                        Glide.with(Start_Activity.this).load(promoAppInfos.get(1).getAppIcon()).placeholder(R.drawable.logo).into(adLogo2);
                    } catch (Exception e) {
                    }

                    // The listener reads promoAppInfos when tapped, so it uses whatever that
                    // static list holds at that moment. Any failure is swallowed, such as a
                    // missing entry or no activity to show the page.
                    adLogo1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + promoAppInfos.get(0).getPackageName());
                                Intent in = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(in);
                            } catch (Exception e) {
                            }
                        }
                    });

                    adLogo2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + promoAppInfos.get(1).getPackageName());
                                Intent in = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(in);
                            } catch (Exception e) {
                            }


                        }
                    });


                    // Card k opens the store page of appInfoList item k-1 by package name. Tapping
                    // a card whose item is missing does nothing, because the index error is
                    // caught.
                    adCard1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            try {
                                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appInfoList.get(0).getPackageName());
                                Intent in = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(in);
                            } catch (Exception e) {
                            }
                        }
                    });

                    adCard2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            try {
                                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appInfoList.get(1).getPackageName());
                                Intent in = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(in);
                            } catch (Exception e) {
                            }
                        }
                    });

                    adCard3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appInfoList.get(2).getPackageName());
                                Intent in = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(in);
                            } catch (Exception e) {
                            }
                        }
                    });

                    adCard4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {

                                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appInfoList.get(3).getPackageName());
                                Intent in = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(in);
                            } catch (Exception e) {
                            }
                        }
                    });

                    adCard5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appInfoList.get(4).getPackageName());
                                Intent in = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(in);
                            } catch (Exception e) {
                            }
                        }
                    });


                    // The loop starts only after a reply parses fully; if parsing throws earlier,
                    // no strip ever auto-scrolls.
                    try {
                        // The runnable first fires after 4000 ms, then reposts itself every
                        // 4000 ms until onDestroy removes it.

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Logs under the tag aaaaaa on each tick, followed by the first
                                // strip's counter and size below.
                                Log.e("aaaaaa", "enter");

                                // Each strip has its own try block, so a failure on one does not
                                // stop the other strips or the repost at the end.
                                try {
                                    Log.e("aaaaaa", bannerPos0 + "    " + bannerUrls0.size());
                                    // Only exact equality resets the counter. A counter already
                                    // above the size, such as 1 for an empty list, keeps growing.
                                    if (bannerPos0 == bannerUrls0.size()) {
                                        bannerPos0 = 0;

                                        bannerList0.smoothScrollToPosition(bannerPos0);
                                    } else {
                                        bannerList0.smoothScrollToPosition(bannerPos0);
                                    }

                                } catch (Exception e) {
                                }

                                try {
                                    if (bannerPos1 == bannerUrls1.size()) {
                                        bannerPos1 = 0;

                                        bannerList1.smoothScrollToPosition(bannerPos1);
                                    } else {
                                        bannerList1.smoothScrollToPosition(bannerPos1);
                                    }

                                } catch (Exception e) {
                                }

                                try {
                                    if (bannerPos2 == bannerUrls2.size()) {
                                        bannerPos2 = 0;

                                        bannerList2.smoothScrollToPosition(bannerPos2);
                                    } else {
                                        bannerList2.smoothScrollToPosition(bannerPos2);
                                    }

                                } catch (Exception e) {
                                }
                                try {
                                    if (bannerPos3 == bannerUrls3.size()) {
                                        bannerPos3 = 0;

                                        bannerList3.smoothScrollToPosition(bannerPos3);
                                    } else {
                                        bannerList3.smoothScrollToPosition(bannerPos3);
                                    }

                                } catch (Exception e) {
                                }
                                try {
                                    if (bannerPos4 == bannerUrls4.size()) {
                                        bannerPos4 = 0;

                                        bannerList4.smoothScrollToPosition(bannerPos4);
                                    } else {
                                        bannerList4.smoothScrollToPosition(bannerPos4);
                                    }

                                } catch (Exception e) {
                                }

                                // All counters advance after scrolling, so the next tick uses a
                                // value one more than the position just shown.
                                bannerPos0++;
                                bannerPos1++;
                                bannerPos2++;
                                bannerPos3++;
                                bannerPos4++;

                                // Reposting this same runnable keeps the chain going;
                                // removeCallbacksAndMessages in onDestroy is what ends it.
                                handler.postDelayed(this, 4000);

                            }
                        }, 4000);
                    } catch (Exception e) {
                    }


                } catch (JSONException e) {
                    // The trace and message go only to the log. The user sees the views as they
                    // were when the exception hit.
                    e.printStackTrace();
                    Log.e("Error", e.getMessage());
                }

            }
        }, new Response.ErrorListener() {
            // Network and server errors are ignored: the views keep their layout state and no
            // auto-scroll starts.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            // Volley sends these as the form-encoded POST body, so the server receives
            // package_name set to this app's own package name.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> paramv = new HashMap<String, String>();
                paramv.put("package_name", getPackageName());
                return paramv;
            }
        };
        // The request is queued through ApplicationClass's shared queue and runs asynchronously,
        // so loadAppList returns before any view is filled.
        ApplicationClass.getInstance().addToRequestQueue(appListRequest);

    }


    /**
     * Runs the same parsing steps as the response handler in loadAppList, but synchronously, on a
     * string already in hand. Unlike that handler it appends to the lists without clearing them,
     * so callers must clear them first, as onCreate does.
     */
    void parseAppList(String response) {

        try {

            // A JSONException anywhere below abandons the rest of the method, leaving earlier
            // slots filled and later ones at their layout defaults.
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("data2");

            // Item i fills slot i for i from 0 to 4; appInfoList keeps every item, including any
            // beyond the fifth.
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject ad = jsonArray.getJSONObject(i);
                AppInfo appInfo = new AppInfo();
                // Every item gets the same total, and the switch reads it from item 0.
                appInfo.setAppCount(jsonArray.length());
                String appname = ad.getString("app_name");
                appInfo.setAppName(appname);
                appInfo.setPackageName(ad.getString("package_name"));
                String applogo = ad.getString("app_icon");
                appInfo.setAppIcon(applogo);
                String description = ad.getString("description");
                appInfo.setDescription(description);


                if (i == 0) {
                    appName0.setText(appname);
                    appDesc0.setText(description);
                    Glide.with(Start_Activity.this).load(applogo).into(logo0);

                } else if (i == 1) {
                    appName1.setText(appname);
                    appDesc1.setText(description);
                    Glide.with(Start_Activity.this).load(applogo).into(logo1);
                } else if (i == 2) {
                    appName2.setText(appname);
                    appDesc2.setText(description);
                    Glide.with(Start_Activity.this).load(applogo).into(logo2);
                } else if (i == 3) {
                    appName3.setText(appname);
                    appDesc3.setText(description);
                    Glide.with(Start_Activity.this).load(applogo).into(logo3);
                } else if (i == 4) {
                    appName4.setText(appname);
                    appDesc4.setText(description);
                    Glide.with(Start_Activity.this).load(applogo).into(logo4);
                }


                //start_page banners
                JSONArray bannerJsonArray = ad.getJSONArray("banner");

                for (int j = 0; j < bannerJsonArray.length(); j++) {
                    JSONObject banner = bannerJsonArray.getJSONObject(j);
                    String bannerUrl = banner.getString("banner_img");
                    if (i == 0) {
                        bannerUrls0.add(bannerUrl);
                    } else if (i == 1) {
                        bannerUrls1.add(bannerUrl);
                    } else if (i == 2) {
                        bannerUrls2.add(bannerUrl);
                    } else if (i == 3) {
                        bannerUrls3.add(bannerUrl);
                    } else if (i == 4) {
                        bannerUrls4.add(bannerUrl);
                    }
                }

                appInfoList.add(appInfo);


                // Evaluated on every loop pass, so visibility, ad loading and adapter
                // notifications repeat once per data2 item with the same count. After the last
                // pass, all n adapters see their filled lists.
                switch (appInfoList.get(0).getAppCount()) {
                    case 0:
                        adCard1.setVisibility(View.GONE);
                        adCard2.setVisibility(View.GONE);
                        adCard3.setVisibility(View.GONE);
                        adCard4.setVisibility(View.GONE);
                        adCard5.setVisibility(View.GONE);

                        adHelper1 = new AdHelper(Start_Activity.this);
                        adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);


                        break;

                    case 1:
                        adHelper1 = new AdHelper(Start_Activity.this);
                        adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);

                        adCard1.setVisibility(View.VISIBLE);
                        adCard2.setVisibility(View.GONE);
                        adCard3.setVisibility(View.GONE);
                        adCard4.setVisibility(View.GONE);
                        adCard5.setVisibility(View.GONE);

                        firstBannerAdapter.notifyDataSetChanged();


                        break;

                    case 2:

                        adHelper1 = new AdHelper(Start_Activity.this);
                        adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);

                        adHelper2 = new AdHelper(Start_Activity.this);
                        adHelper2.loadNativeAd(nativeAdContainer2, fbAdCard2);

                        adCard1.setVisibility(View.VISIBLE);
                        adCard2.setVisibility(View.VISIBLE);
                        adCard3.setVisibility(View.GONE);
                        adCard4.setVisibility(View.GONE);
                        adCard5.setVisibility(View.GONE);

                        firstBannerAdapter.notifyDataSetChanged();
                        secondBannerAdapter.notifyDataSetChanged();
                        break;

                    case 3:
                        adHelper1 = new AdHelper(Start_Activity.this);
                        adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);

                        adHelper2 = new AdHelper(Start_Activity.this);
                        adHelper2.loadNativeAd(nativeAdContainer2, fbAdCard2);

                        adHelper3 = new AdHelper(Start_Activity.this);
                        adHelper3.loadNativeAd(nativeAdContainer3, fbAdCard3);

                        adCard1.setVisibility(View.VISIBLE);
                        adCard2.setVisibility(View.VISIBLE);
                        adCard3.setVisibility(View.VISIBLE);
                        adCard4.setVisibility(View.GONE);
                        adCard5.setVisibility(View.GONE);
                        firstBannerAdapter.notifyDataSetChanged();
                        secondBannerAdapter.notifyDataSetChanged();
                        thirdBannerAdapter.notifyDataSetChanged();

                        break;

                    case 4:
                        adHelper1 = new AdHelper(Start_Activity.this);
                        adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);

                        adHelper2 = new AdHelper(Start_Activity.this);
                        adHelper2.loadNativeAd(nativeAdContainer2, fbAdCard2);

                        adHelper3 = new AdHelper(Start_Activity.this);
                        adHelper3.loadNativeAd(nativeAdContainer3, fbAdCard3);

                        adHelper4 = new AdHelper(Start_Activity.this);
                        adHelper4.loadNativeAd(nativeAdContainer4, fbAdCard4);

                        adCard1.setVisibility(View.VISIBLE);
                        adCard2.setVisibility(View.VISIBLE);
                        adCard3.setVisibility(View.VISIBLE);
                        adCard4.setVisibility(View.VISIBLE);
                        adCard5.setVisibility(View.GONE);


                        firstBannerAdapter.notifyDataSetChanged();
                        secondBannerAdapter.notifyDataSetChanged();
                        thirdBannerAdapter.notifyDataSetChanged();
                        fourthBannerAdapter.notifyDataSetChanged();


                        break;

                    case 5:

                        adHelper1 = new AdHelper(Start_Activity.this);
                        adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);

                        adHelper2 = new AdHelper(Start_Activity.this);
                        adHelper2.loadNativeAd(nativeAdContainer2, fbAdCard2);

                        adHelper3 = new AdHelper(Start_Activity.this);
                        adHelper3.loadNativeAd(nativeAdContainer3, fbAdCard3);

                        adHelper4 = new AdHelper(Start_Activity.this);
                        adHelper4.loadNativeAd(nativeAdContainer4, fbAdCard4);

                        adHelper5 = new AdHelper(Start_Activity.this);
                        adHelper5.loadNativeAd(nativeAdContainer5, fbAdCard5);


                        adCard1.setVisibility(View.VISIBLE);
                        adCard2.setVisibility(View.VISIBLE);
                        adCard3.setVisibility(View.VISIBLE);
                        adCard4.setVisibility(View.VISIBLE);
                        adCard5.setVisibility(View.VISIBLE);

                        firstBannerAdapter.notifyDataSetChanged();
                        secondBannerAdapter.notifyDataSetChanged();
                        thirdBannerAdapter.notifyDataSetChanged();
                        fourthBannerAdapter.notifyDataSetChanged();
                        fifthBannerAdapter.notifyDataSetChanged();

                        break;
                }

            }

            // Promo entries are appended to the static list. Each entry needs all four keys, or
            // the parse stops here.
            JSONArray promoAppsArray = jsonObject.getJSONArray("data1");

            for (int i = 0; i < promoAppsArray.length(); i++) {
                JSONObject object = promoAppsArray.getJSONObject(i);
                AppInfo tempInfo = new AppInfo();
                tempInfo.setAppName(object.getString("app_name"));
                tempInfo.setPackageName(object.getString("package_name"));
                tempInfo.setAppIcon(object.getString("app_icon"));
                tempInfo.setDescription(object.getString("description"));
                promoAppInfos.add(tempInfo);

            }

            // Index errors from a short data1 array land in this empty catch, and the steps after
            // it still run.
            try {
                Glide.with(Start_Activity.this).load(promoAppInfos.get(0).getAppIcon()).placeholder(R.drawable.logo).into(adLogo1);
                Glide.with(Start_Activity.this).load(promoAppInfos.get(1).getAppIcon()).placeholder(R.drawable.logo).into(adLogo2);
            } catch (Exception e) {
            }

            // Both icon listeners resolve their entry at tap time, so a later parse that changes
            // promoAppInfos changes what they open.
            adLogo1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + promoAppInfos.get(0).getPackageName());
                        Intent in = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(in);
                    } catch (Exception e) {
                    }
                }
            });

            adLogo2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + promoAppInfos.get(1).getPackageName());
                        Intent in = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(in);
                    } catch (Exception e) {
                    }


                }
            });


            // The cards are wired even when hidden; which ones are visible follows the count
            // switch above.
            adCard1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appInfoList.get(0).getPackageName());
                        Intent in = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(in);
                    } catch (Exception e) {
                    }
                }
            });

            adCard2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appInfoList.get(1).getPackageName());
                        Intent in = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(in);
                    } catch (Exception e) {
                    }
                }
            });

            adCard3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appInfoList.get(2).getPackageName());
                        Intent in = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(in);
                    } catch (Exception e) {
                    }
                }
            });

            adCard4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appInfoList.get(3).getPackageName());
                        Intent in = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(in);
                    } catch (Exception e) {
                    }
                }
            });

            adCard5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appInfoList.get(4).getPackageName());
                        Intent in = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(in);
                    } catch (Exception e) {
                    }
                }
            });


            // The loop starts here as well, so whichever path parsed the list also drives the
            // strips. The counters it uses are static and keep their values from earlier
            // instances.
            try {
                // It fires after 4000 ms and then reposts itself every 4000 ms until onDestroy
                // removes it.

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("aaaaaa", "enter");

                        try {
                            Log.e("aaaaaa", bannerPos0 + "    " + bannerUrls0.size());
                            // Example: with bannerPos0 at 2 and two banners, the strip scrolls to
                            // 0, and the counter becomes 1 after the increment below.
                            if (bannerPos0 == bannerUrls0.size()) {
                                bannerPos0 = 0;

                                bannerList0.smoothScrollToPosition(bannerPos0);
                            } else {
                                bannerList0.smoothScrollToPosition(bannerPos0);
                            }

                        } catch (Exception e) {
                        }

                        try {
                            if (bannerPos1 == bannerUrls1.size()) {
                                bannerPos1 = 0;

                                bannerList1.smoothScrollToPosition(bannerPos1);
                            } else {
                                bannerList1.smoothScrollToPosition(bannerPos1);
                            }

                        } catch (Exception e) {
                        }

                        try {
                            if (bannerPos2 == bannerUrls2.size()) {
                                bannerPos2 = 0;

                                bannerList2.smoothScrollToPosition(bannerPos2);
                            } else {
                                bannerList2.smoothScrollToPosition(bannerPos2);
                            }

                        } catch (Exception e) {
                        }
                        try {
                            if (bannerPos3 == bannerUrls3.size()) {
                                bannerPos3 = 0;

                                bannerList3.smoothScrollToPosition(bannerPos3);
                            } else {
                                bannerList3.smoothScrollToPosition(bannerPos3);
                            }

                        } catch (Exception e) {
                        }
                        try {
                            if (bannerPos4 == bannerUrls4.size()) {
                                bannerPos4 = 0;

                                bannerList4.smoothScrollToPosition(bannerPos4);
                            } else {
                                bannerList4.smoothScrollToPosition(bannerPos4);
                            }

                        } catch (Exception e) {
                        }

                        // Counters are incremented even for strips with no banners, so those
                        // counters grow on every tick.
                        bannerPos0++;
                        bannerPos1++;
                        bannerPos2++;
                        bannerPos3++;
                        bannerPos4++;

                        handler.postDelayed(this, 4000);

                    }
                }, 4000);
            } catch (Exception e) {
            }


        } catch (JSONException e) {
            // Only logged. The method returns normally, and onCreate goes on to set the start
            // button listener.
            e.printStackTrace();
            Log.e("Error", e.getMessage());
        }

    }

    /**
     * Stops what could still reach the views after destruction: every handler callback, including
     * the reposting auto-scroll runnable, and the app-list request. Volley does not deliver a
     * response for a cancelled request, so the parsing handler will not run afterwards.
     */
    @Override
    public void onDestroy() {
        adCard1.destroyDrawingCache();
        adCard2.destroyDrawingCache();
        adCard3.destroyDrawingCache();
        adCard4.destroyDrawingCache();
        adCard5.destroyDrawingCache();
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        if (appListRequest != null) {
            // The check is needed because the field stays null when the splash response was
            // parsed. The request from checkPlusOne is local and is not cancelled here.
            appListRequest.cancel();
        }
        super.onDestroy();
    }

    /**
     * super is never called, so back never finishes this activity. With a network it opens
     * Back_Activity on top; without one it shows an exit dialog.
     */
    @Override
    public void onBackPressed() {
        if (isNetworkConnected()) {
            startActivity(new Intent(Start_Activity.this, Back_Activity.class));
        } else {
            // OK goes to the home screen, Cancel only closes the dialog, and Rate Us opens this
            // app's store page through a market URI. None of them finishes the activity.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Start_Activity.this);
            alertDialog.setTitle("Exit");
            alertDialog.setMessage("Are You Sure To Exit Or Not ?");
            alertDialog.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    // ACTION_MAIN with CATEGORY_HOME resolves to the launcher, which leaves this
                    // task in the background rather than closing it.
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    startActivity(intent);
                }
            });
            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialog.setPositiveButton("Rate Us", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // If no app handles market URIs, the ActivityNotFoundException is caught
                        // and nothing happens.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                    }
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then returns
     * null, and true only when the active network reports connected.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    /**
     * Posts this app's package name to url_plus_one on each start until the server answers with
     * status true; isadd_indownload is then stored as 1 and onCreate stops calling this. Any other
     * reply, malformed JSON or a network error leaves the flag at 0, so the call is retried on the
     * next start.
     */
    void checkPlusOne() {
        final String url = getResources().getString(R.string.url_plus_one);
        StringRequest plusOneRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // equalsIgnoreCase accepts true in any letter case. A missing status key
                    // throws, and that is ignored in the same way as bad JSON.
                    if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                        SharedPreferences sharedPreferences = getSharedPreferences("my_pref", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("isadd_indownload", 1);
                        // commit writes synchronously on the calling thread, and its boolean
                        // result is not checked.
                        editor.commit();
                    }
                } catch (JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> paramv = new HashMap<String, String>();
                paramv.put("package_name", getPackageName());
                return paramv;
            }
        };
        ApplicationClass.getInstance().addToRequestQueue(plusOneRequest);
    }

    /*---------------- Banner Adapters ----------------*/

    class FirstBannerAdapter extends RecyclerView.Adapter<FirstBannerAdapter.BannerHolder> {

        /**
         * Binding is passed to bindBannerHolder; the whole adapter reads bannerUrls0 and opens
         * appInfoList item 0.
         */
        @Override
        public void onBindViewHolder(BannerHolder holder, int position) {
            bindBannerHolder(holder, position);
        }

        @Override
        public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            return createBannerHolder(parent, viewType);
        }

        /**
         * Inflates with attachToRoot false, because RecyclerView adds item views itself and
         * rejects a view that already has a parent.
         */
        public BannerHolder createBannerHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.ad_banner_custom, parent, false);

            return new BannerHolder(view);
        }

        /**
         * Loads the URL at this position using the application context, so the Glide request
         * follows the app's lifecycle rather than this activity's. Every banner in this strip
         * opens the same app, appInfoList item 0, so the position only selects the image.
         */
        public void bindBannerHolder(BannerHolder holder, int position) {

            Glide.with(getApplicationContext()).load(bannerUrls0.get(position)).into(holder.image);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appInfoList.get(0).getPackageName());
                        Intent in = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(in);
                    } catch (Exception e) {
                    }
                }
            });
        }


        /**
         * The count is read straight from bannerUrls0, so that list should change only just before
         * a notifyDataSetChanged call, as the parsing code does.
         */
        @Override
        public int getItemCount() {
            return bannerUrls0.size();
        }

        public class BannerHolder extends RecyclerView.ViewHolder {

            ImageView image;


            public BannerHolder(View itemView) {
                super(itemView);
                // Marked non-recyclable, so a holder is not returned to the pool after it leaves
                // the screen, and a new one is inflated when its position comes back.
                setIsRecyclable(false);
                image = itemView.findViewById(R.id.img);
            }
        }
    }

    /**
     * Same as FirstBannerAdapter, except that it reads bannerUrls1 and any banner tap opens
     * appInfoList item 1.
     */
    class SecondBannerAdapter extends RecyclerView.Adapter<SecondBannerAdapter.BannerHolder> {

        @Override
        public void onBindViewHolder(BannerHolder holder, int position) {
            bindBannerHolder(holder, position);
        }

        @Override
        public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            return createBannerHolder(parent, viewType);
        }

        public BannerHolder createBannerHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.ad_banner_custom, parent, false);

            return new BannerHolder(view);
        }

        public void bindBannerHolder(BannerHolder holder, int position) {

            // The position indexes bannerUrls1, which holds only the banners of data2 item 1.
            Glide.with(getApplicationContext()).load(bannerUrls1.get(position)).into(holder.image);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appInfoList.get(1).getPackageName());
                        Intent in = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(in);
                    } catch (Exception e) {
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            // Zero until data2 has at least two items and the second one has banners.
            return bannerUrls1.size();
        }

        public class BannerHolder extends RecyclerView.ViewHolder {

            ImageView image;


            public BannerHolder(View itemView) {
                super(itemView);
                setIsRecyclable(false);
                image = itemView.findViewById(R.id.img);
            }
        }
    }

    /**
     * Same as FirstBannerAdapter, except that it reads bannerUrls2 and any banner tap opens
     * appInfoList item 2.
     */
    class ThirdBannerAdapter extends RecyclerView.Adapter<ThirdBannerAdapter.BannerHolder> {

        @Override
        public void onBindViewHolder(BannerHolder holder, int position) {
            bindBannerHolder(holder, position);
        }

        @Override
        public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            return createBannerHolder(parent, viewType);
        }

        public BannerHolder createBannerHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.ad_banner_custom, parent, false);

            return new BannerHolder(view);
        }

        public void bindBannerHolder(BannerHolder holder, int position) {

            Glide.with(getApplicationContext()).load(bannerUrls2.get(position)).into(holder.image);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Item 2 may not exist when a banner is tapped; the index error is then
                        // swallowed and nothing opens.
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appInfoList.get(2).getPackageName());
                        Intent in = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(in);
                    } catch (Exception e) {
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return bannerUrls2.size();
        }

        public class BannerHolder extends RecyclerView.ViewHolder {

            ImageView image;


            public BannerHolder(View itemView) {
                super(itemView);
                setIsRecyclable(false);
                image = itemView.findViewById(R.id.img);
            }
        }
    }

    /**
     * Same as FirstBannerAdapter, except that it reads bannerUrls3 and any banner tap opens
     * appInfoList item 3.
     */
    class FourthBannerAdapter extends RecyclerView.Adapter<FourthBannerAdapter.BannerHolder> {

        @Override
        public void onBindViewHolder(BannerHolder holder, int position) {
            bindBannerHolder(holder, position);
        }

        @Override
        public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            return createBannerHolder(parent, viewType);
        }

        public BannerHolder createBannerHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.ad_banner_custom, parent, false);

            return new BannerHolder(view);
        }

        public void bindBannerHolder(BannerHolder holder, int position) {

            Glide.with(getApplicationContext()).load(bannerUrls3.get(position)).into(holder.image);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appInfoList.get(3).getPackageName());
                        Intent in = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(in);
                    } catch (Exception e) {
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            // Zero unless data2 has at least four items and the fourth one has banners.
            return bannerUrls3.size();
        }

        public class BannerHolder extends RecyclerView.ViewHolder {

            ImageView image;


            public BannerHolder(View itemView) {
                super(itemView);
                setIsRecyclable(false);
                image = itemView.findViewById(R.id.img);
            }
        }
    }

    /**
     * Same as FirstBannerAdapter, except that it reads bannerUrls4 and any banner tap opens
     * appInfoList item 4, the last slot that gets a strip.
     */
    class FifthBannerAdapter extends RecyclerView.Adapter<FifthBannerAdapter.BannerHolder> {

        @Override
        public void onBindViewHolder(BannerHolder holder, int position) {
            bindBannerHolder(holder, position);
        }

        @Override
        public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            return createBannerHolder(parent, viewType);
        }

        public BannerHolder createBannerHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.ad_banner_custom, parent, false);

            return new BannerHolder(view);
        }

        public void bindBannerHolder(BannerHolder holder, int position) {

            Glide.with(getApplicationContext()).load(bannerUrls4.get(position)).into(holder.image);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens item 4 by package name. Items after it in appInfoList have no
                        // strip and are never opened from a banner.
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appInfoList.get(4).getPackageName());
                        Intent in = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(in);
                    } catch (Exception e) {
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return bannerUrls4.size();
        }

        public class BannerHolder extends RecyclerView.ViewHolder {

            ImageView image;


            public BannerHolder(View itemView) {
                super(itemView);
                setIsRecyclable(false);
                // R.id.img must exist in ad_banner_custom; otherwise image is null for every
                // holder of this adapter.
                image = itemView.findViewById(R.id.img);
            }
        }
    }
}
