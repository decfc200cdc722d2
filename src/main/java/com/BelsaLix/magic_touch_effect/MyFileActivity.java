/*
 * Shows each entry of the MagicTouchEffect folder on external storage as a grid of thumbnails, and
 * opens a tapped one in the next screen. onCreate starts LoadFilesTask, which fills uris on a
 * background thread and only then attaches gridAdapter, so the grid reads its count after the list
 * is complete. GridAdapter reads uris for both its count and its thumbnails. A tap decodes the
 * chosen uri into a Bitmap and hands it to Main2Activity through the static BitmapHolder.bitmap.
 */
package com.BelsaLix.magic_touch_effect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class MyFileActivity extends AppCompatActivity {



    public ArrayList<Bitmap> bitmaps= new ArrayList<>();
    /**
     * Shared by the task, the adapter and the click listener. Index i is the grid cell at position
     * i, in the order that listFiles returned.
     */
    public ArrayList<Uri> uris= new ArrayList<>();

    String storagePath ="file:///storage/emulated/0/MagicTouchEffect";
    GridView gridView;

    Uri selectedUri;
    Bitmap selectedBitmap;
    /**
     * Built with the activity as its context when the field is initialised, but attached to the
     * grid only in onPostExecute.
     */
    GridAdapter gridAdapter= new GridAdapter(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_file);

        gridView= (GridView) findViewById(R.id.myfilegridView);
        // The listing runs off the main thread, and the grid has no adapter and shows nothing
        // until it ends.
        new LoadFilesTask().execute();


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedUri = uris.get(position);
                InputStream imageStream = null;
                try {
                    imageStream = getContentResolver().openInputStream(selectedUri);
                    // Decodes the full-size image. BitmapFactory returns null when the file is not
                    // a decodable image, and that null is still passed on.
                    selectedBitmap = BitmapFactory.decodeStream(imageStream);
                    imageStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(MyFileActivity.this, "Could not open the photo", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Set before startActivity so the next screen can read the picture from the static
                // field, not from an intent extra.
                BitmapHolder.bitmap=selectedBitmap;
                startActivity(new Intent(MyFileActivity.this,Main2Activity.class));
            }
        });



    }



    public class GridAdapter extends BaseAdapter {


        private Context context;
        LayoutInflater inflater = null;

        public GridAdapter(Context context) {
            this.context = context;


        }

        @Override
        public int getCount() {
            return uris.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }


        @Override

        @SuppressLint("WrongConstant")
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused as it is; only a missing cell is inflated.
            if (convertView == null) {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.myfilegridview, null);
            }
            GridViewHolder holder = new GridViewHolder();

            holder.thumbnail = (ImageView) convertView.findViewById(R.id.imageView2);


            // Glide loads the file uri asynchronously, shows ad_logo until it arrives, and crops
            // it to fill the cell, so a reused cell gets its new image here.
            Glide.with(context).load(uris.get(position)).placeholder(R.drawable.ad_logo).centerCrop().into(holder.thumbnail);



            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class GridViewHolder {
            ImageView thumbnail;

        }
    }



    public class LoadFilesTask extends AsyncTask<Void,Void,Void>{


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }




        @Override
        protected Void doInBackground(Void... voids) {
            File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "MagicTouchEffect");


            System.out.println("####### Directory name is : "+ directory);
            // A missing folder leaves uris empty, and onPostExecute still attaches the adapter,
            // which then reports a count of zero.
            if (directory.isDirectory()) {
                File[] files = directory.listFiles();
                // listFiles gives null when the folder cannot be read, and the grid then stays
                // empty.
                if (files == null) {
                    return null;
                }
                for (File file: files){
                    uris.add(Uri.fromFile(file.getAbsoluteFile()));
                    System.out.println("####### added bitmaps : "+ uris);



                }
            }else {
                System.out.println("####### Directory not found ");
            }
            return null;
        }




        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after the listing, so the grid sees the whole uris list at
            // its first layout.
            gridView.setAdapter(gridAdapter);
        }
    }








}
