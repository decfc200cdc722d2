package com.BelsaLix.magic_touch_effect;

import am.appwise.components.ni.NoInternetDialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;

public class ShareActivity extends AppCompatActivity {
    private ImageView bgImage;
    public ImageView backButton, homeButton;
    public ImageView mainImage;
    public ImageView whatsappButton;
    public ImageView facebookButton;
    public ImageView instagramButton;
    public ImageView moreButton;
    private NoInternetDialog.Builder builder;
    private com.google.android.gms.ads.AdView bannerAd;
    private LinearLayout bannerContainer;
    private AdHelper adHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save__share);




        // Kept as a field, unlike in the other screens. It is given one colour at all three
        // gradient stops and is made non-cancelable before build is called.
        builder = new NoInternetDialog.Builder(this);
        builder.setBgGradientStart(Color.parseColor("#066fcc"));
        builder.setBgGradientCenter(Color.parseColor("#066fcc"));
        builder.setBgGradientEnd(Color.parseColor("#066fcc"));
        builder.setCancelable(false);
        builder.build();

        adHelper = new AdHelper(this);
        adHelper.loadInterstitial();
        bannerContainer = findViewById(R.id.banner_container);
        // bannerAd is still null here, since this class never assigns it.
        adHelper.loadBanner(bannerContainer,bannerAd);

        bgImage=findViewById(R.id.bg);
        Uri myUri = Uri.parse("file:///android_asset/bg1.png");
        Glide.with(this).load(myUri).into(bgImage);

        backButton= findViewById(R.id.back);
        homeButton= findViewById(R.id.home);
        mainImage=findViewById(R.id.main_image);
        whatsappButton= findViewById(R.id.whatsapp);
        facebookButton= findViewById(R.id.facebook);
        instagramButton= findViewById(R.id.instagram);
        moreButton= findViewById(R.id.more);

            // The effects screen hands over its saved picture as a uri; the editor leaves its
            // result in the static EditActivity.editedBitmap.
            String sharedUri = getIntent().getStringExtra("imageToShare-uri");
            final String imagePath = sharedUri != null ? Uri.parse(sharedUri).getPath() : EditActivity.savedFilePath;
            mainImage.setImageBitmap(sharedUri != null ? BitmapFactory.decodeFile(imagePath) : EditActivity.editedBitmap);



        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts home on top of this screen without finishing it, so pressing back from
                // home returns here.
                Intent i=new Intent(ShareActivity.this,home_activity.class);
                startActivity(i);
            }
        });




        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad call comes before the share intent is built, whether or not the target
                // app is found.
                AdHelper.getInstance(ShareActivity.this).showInterstitial();
                try {
                    Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
                    whatsappIntent.setType("image/*");
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                    // The saved file goes as a file:// Uri. The other buttons first copy the file
                    // into the media store and share that content Uri.
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
                    // The intent is fully built before the check. When the package is absent, only
                    // a toast is shown and nothing is started.
                    if (isAppInstalled("com.whatsapp", ShareActivity.this)) {
                        whatsappIntent.setPackage("com.whatsapp");
                        // The chooser wraps an intent locked to one package, so it can only offer
                        // that app.
                        startActivity(Intent.createChooser(whatsappIntent, "Share Image"));
                    }
                    else {
                        Toast.makeText(getApplicationContext(), "Please Install Whatsapp", Toast.LENGTH_LONG).show();

                    }
                } catch (Exception e) {
                    Toast.makeText(ShareActivity.this, "App Not Installed !!!!!!!!!!!!!", Toast.LENGTH_SHORT).show();

                }
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.getInstance(ShareActivity.this).showInterstitial();
                try {
                    Intent facebookIntent = new Intent();
                    facebookIntent.setAction(android.content.Intent.ACTION_SEND);
                    // Locks the intent to one package. If that package is absent, the outer catch
                    // shows the toast.
                    facebookIntent.setPackage("com.facebook.katana");
                    try {
                        facebookIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                        // insertImage adds a new media store entry on every tap. If the file at
                        // imagePath is missing it throws FileNotFoundException, which is
                        // logged, and the intent is sent with no image.
                        facebookIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), imagePath, "I am Happy", "Share happy !")));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    facebookIntent.setType("image/*");
                    if (!isAppInstalled("com.facebook.katana", ShareActivity.this)) {
                        // Thrown on purpose so that a missing app reaches the outer catch and its
                        // toast.
                        throw new ActivityNotFoundException();
                    }
                    startActivity(Intent.createChooser(facebookIntent, "Share Image"));
                } catch (Exception e) {
                    Toast.makeText(ShareActivity.this, "App Not Installed !!!!!!!!!!!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.getInstance(ShareActivity.this).showInterstitial();
                try {
                    Intent instaIntent = new Intent();
                    instaIntent.setAction(android.content.Intent.ACTION_SEND);
                    instaIntent.setPackage("com.instagram.android");
                    try {
                        instaIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                        // The same as the facebook button: a new media store copy on each tap, and
                        // a missing file leaves the intent with no image.
                        instaIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), imagePath, "I am Happy", "Share happy !")));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    instaIntent.setType("image/*");
                    if (!isAppInstalled("com.instagram.android", ShareActivity.this)) {
                        // Thrown so that the outer catch shows the same toast as for the other
                        // locked button.
                        throw new ActivityNotFoundException();
                    }
                    startActivity(Intent.createChooser(instaIntent, "Share Image"));
                } catch (Exception e) {
                    Toast.makeText(ShareActivity.this, "App Not Installed !!!!!!!!!!!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.getInstance(ShareActivity.this).showInterstitial();
                try {
                    Intent more = new Intent();
                    more.setAction(android.content.Intent.ACTION_SEND);
                    try {
                        more.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                        more.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), imagePath, "I am Happy", "Share happy !")));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    more.setType("image/*");
                    startActivity(Intent.createChooser(more, "Share Image"));
                } catch (Exception e) {
                    // Any failure here shows this toast, including a null from insertImage that
                    // makes Uri.parse throw.
                    Toast.makeText(ShareActivity.this, "App Not Installed !!!!!!!!!!!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // A failed lookup is logged and reports false.
    private boolean isAppInstalled(String packagename, Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Only whether the lookup throws matters; the returned PackageInfo is not used.
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the ad helper before the activity's own teardown.
        adHelper.destroy();
        super.onDestroy();
    }
}
