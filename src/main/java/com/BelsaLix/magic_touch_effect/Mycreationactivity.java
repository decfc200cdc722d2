/*
 * Lists the files in the external-storage folder named after the app's app_name string, and shows
 * them in a two-column staggered grid with a full-screen preview for each. onCreate fills the
 * parallel arrays files, filePaths and fileNames, and CreationAdapter reads filePaths for its
 * count and images. A tap on a cell opens a dialog with back, delete, share and wallpaper actions.
 * Delete re-reads the folder into the same arrays and installs a new adapter, so each position
 * captured at bind time matches the arrays in use. AdHelper loads ads in onCreate, the dialog
 * buttons call showInterstitial through AdHelper.getInstance, and onDestroy calls destroy.
 */
package com.BelsaLix.magic_touch_effect;

import am.appwise.components.ni.NoInternetDialog;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;

public class Mycreationactivity extends AppCompatActivity {
    File directory;
    private String[] fileNames;
    private ImageView noImageView;
    private ImageView bgImage;
    RecyclerView recyclerView;
    private File[] files;
    private String[] filePaths;
    private AdHelper adHelper;
    private com.google.android.gms.ads.AdView bannerAd;
    private LinearLayout bannerContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycreationactivity);

        bgImage=findViewById(R.id.bg);
        Glide.with(this).load(Uri.parse("file:///android_asset/bg1.png")).into(bgImage);



        // The builder gets one colour at all three gradient stops and is made non-cancelable
        // before build is called.
        NoInternetDialog.Builder builder = new NoInternetDialog.Builder(this);
        builder.setBgGradientStart(Color.parseColor("#066fcc"));
        builder.setBgGradientCenter(Color.parseColor("#066fcc"));
        builder.setBgGradientEnd(Color.parseColor("#066fcc"));
        builder.setCancelable(false);
        builder.build();

        adHelper = new AdHelper(Mycreationactivity.this);
        adHelper.loadInterstitial();
        bannerContainer = findViewById(R.id.banner_container);
        // The banner goes into banner_container. bannerAd is passed while it is still null, since
        // nothing in this class assigns it.
        adHelper.loadBanner(bannerContainer,bannerAd);


        recyclerView = findViewById(R.id.grid);
        noImageView = findViewById(R.id.no_image);



        Toolbar toolbar= findViewById(R.id.tool);

        ImageView back=findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });




        // The folder name comes from the app_name resource, so changing that string changes which
        // folder is listed.
        directory = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name));

        try {
            if (directory.isDirectory()) {
                files = directory.listFiles();
                // Both arrays are sized from files so that index i names the same file in files,
                // filePaths and fileNames.
                filePaths = new String[files.length];
                fileNames = new String[files.length];


                for (int i = 0; i < files.length; i++) {
                    filePaths[i] = files[i].getAbsolutePath();
                    fileNames[i] = files[i].getName();
                }

            }
        } catch (Exception e) {
        }


        try {
            // If the folder is missing or unreadable, files is still null and files.length throws.
            // The catch then shows the empty-state image and sets no adapter, so getItemCount
            // never reads a null filePaths.
            if (files.length!=0) {
                noImageView.setVisibility(View.GONE);
                CreationAdapter creationAdapter = new CreationAdapter();
                // Two columns, scrolling vertically, with cells sized by their own image height.
                StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(creationAdapter);
            } else {

                // The empty branch also installs an adapter, with a count of zero, and shows the
                // empty-state image.
                CreationAdapter creationAdapter = new CreationAdapter();
                StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(creationAdapter);
                noImageView.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            noImageView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the ad helper before the activity's own teardown.
        adHelper.destroy();
        super.onDestroy();
    }

    class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationViewHolder> {

        @Override
        public CreationAdapter.CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        public CreationAdapter.CreationViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View itemView = getLayoutInflater().inflate(R.layout.my, parent, false);
            return new CreationAdapter.CreationViewHolder(itemView);

        }

        @Override
        public void onBindViewHolder(CreationAdapter.CreationViewHolder holder, int position) {
            bindItem(holder, position);
        }

        public void bindItem(final CreationViewHolder holder, final int position) {

            // Decodes the full file on the main thread at each bind, then hands the decoded Bitmap
            // to Glide to display.
            final Bitmap myBitmap = BitmapFactory.decodeFile(filePaths[position]);
            Glide.with(Mycreationactivity.this).load(myBitmap).into(holder.image);

            // The listener keeps the position from this bind, which stays correct because every
            // re-list installs a new adapter and rebinds each cell.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Loads an interstitial again on each tap, before any of the dialog buttons
                    // call showInterstitial.
                    adHelper.loadInterstitial();

                    final Dialog dialog = new Dialog(Mycreationactivity.this, R.style.FullScreenDialogStyle);
                    View layout = getLayoutInflater().inflate(R.layout.click_to_show, null);
                    dialog.setContentView(layout);

                    ImageView img = layout.findViewById(R.id.img);
                    // Decoded a second time for the dialog. It is final so the share and wallpaper
                    // listeners use this same Bitmap.
                    final Bitmap previewBitmap = BitmapFactory.decodeFile(filePaths[position]);
                    img.setImageBitmap(previewBitmap);

                    final ImageView delete = layout.findViewById(R.id.delete);
                    ImageView share = layout.findViewById(R.id.share);
                    ImageView wallpaper = layout.findViewById(R.id.wallpaper);
                    ImageView back = layout.findViewById(R.id.back);



                    back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            try{

                                // The ad call runs first, so an exception from it also lands in
                                // the catch with the failure message.
                                AdHelper.getInstance(Mycreationactivity.this).showInterstitial();

                                // With position 2 and filePaths holding three paths, this deletes
                                // the third file listed.
                                File file = new File(filePaths[position]);
                                if (file.exists()) {
                                    file.delete();


                                    Snackbar snackbar = Snackbar.make(findViewById(R.id.layout), "Image Delete.....", Snackbar.LENGTH_LONG);
                                    snackbar.setTextColor(Color.parseColor("#ffffff"));
                                    snackbar.show();
                                }
                                // Sends a media scanner broadcast for the path, even when the file
                                // did not exist, so the media store can update its entry for it.
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file + ""))));
                                // Repeats the onCreate listing so that the arrays, getItemCount
                                // and the positions captured at the next bind describe the folder
                                // after the delete.
                                if (directory.isDirectory()) {
                                    files = directory.listFiles();
                                    filePaths = new String[files.length];
                                    fileNames = new String[files.length];


                                    for (int i = 0; i < files.length; i++) {
                                        filePaths[i] = files[i].getAbsolutePath();
                                        fileNames[i] = files[i].getName();
                                    }

                                }
                                // A new adapter is always installed here, rather than a notify
                                // call, so every cell rebinds against the new filePaths.
                                if (files.length != 0) {
                                    noImageView.setVisibility(View.GONE);
                                    CreationAdapter creationAdapter = new CreationAdapter();
                                    StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    recyclerView.setLayoutManager(gridLayoutManager);
                                    recyclerView.setAdapter(creationAdapter);
                                } else {

                                    CreationAdapter creationAdapter = new CreationAdapter();
                                    StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    recyclerView.setLayoutManager(gridLayoutManager);
                                    recyclerView.setAdapter(creationAdapter);
                                    noImageView.setVisibility(View.VISIBLE);

                                }
                                // Any exception in the deletion goes to the catch below, which
                                // closes the dialog too and says that the delete failed.
                                dialog.dismiss();



                            }catch (Exception e){
                                dialog.dismiss();
                                Snackbar.make(findViewById(R.id.layout), "Delete failed", Snackbar.LENGTH_LONG).show();
                            }

                        }
                    });


                    share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AdHelper.getInstance(Mycreationactivity.this).showInterstitial();
                            // The dialog closes before the media store insert, so a failed share
                            // leaves the user on the grid with the Snackbar.
                            dialog.dismiss();
                            try {
                                // Each tap inserts a new copy of the preview into the media store
                                // titled "title", and the share uses the returned content Uri. A
                                // failure, such as a null Uri from the insert, is told in a Snackbar.
                                Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(Mycreationactivity.this.getContentResolver(), previewBitmap, "title", null));
                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setType("image/png");
                                share.putExtra(Intent.EXTRA_STREAM, uri);
                                // The text extra is a store link built from this app's package
                                // name.
                                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + Mycreationactivity.this.getPackageName());
                                Mycreationactivity.this.startActivity(Intent.createChooser(share, "Share"));
                            } catch (Exception e) {
                                Snackbar.make(findViewById(R.id.layout), "Share failed", Snackbar.LENGTH_LONG).show();
                            }

                        }
                    });



                    wallpaper.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AdHelper.getInstance(Mycreationactivity.this).showInterstitial();
                            // The dialog closes before the wallpaper call, so the Snackbar appears
                            // over the grid.
                            dialog.dismiss();

                            WallpaperManager wm  = WallpaperManager.getInstance(Mycreationactivity.this);
                            DisplayMetrics displaymetrics = new DisplayMetrics();
                            Mycreationactivity.this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                            int height = displaymetrics.heightPixels;
                            int width = displaymetrics.widthPixels;

                            try {

                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                // Applies the preview Bitmap as it was decoded, with no scaling to
                                // the display.
                                wm.setBitmap(previewBitmap);

                                Snackbar snackbar = Snackbar.make(findViewById(R.id.layout), "Wallpaper Set.........", Snackbar.LENGTH_LONG);
                                snackbar.setTextColor(Color.parseColor("#ffffff"));
                                snackbar.show();

                            } catch (IOException e) {
                                // A failed wallpaper call is only logged, and the user sees no
                                // message.
                                e.printStackTrace();
                            }





                        }
                    });

                    // Shown only after every button listener is wired.
                    dialog.show();
                }
            });

        }



        @Override
        public int getItemCount() {
            // Read only after filePaths is filled, because the adapter is installed only when
            // listing succeeded.
            return filePaths.length;
        }

        public class CreationViewHolder extends RecyclerView.ViewHolder {
            ImageView image;


            public CreationViewHolder(View itemView) {
                super(itemView);

                // Looks up R.id.img inside the item layout only; the dialog's view with the same
                // id is found separately from its own layout.
                image = itemView.findViewById(R.id.img);

            }
        }

    }
}
