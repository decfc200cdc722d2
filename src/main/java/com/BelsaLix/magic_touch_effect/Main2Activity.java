/*
 * Builds a screen of six expandable effect sections (nature, hearts, circle, randoms, stars, line)
 * and opens an editor for the one the user picks. onCreate sets the window flags and layout,
 * starts a banner through AdHelper, and registers a local broadcast receiver. It then decodes each
 * section's pair of drawables, scales them to the display and puts them on the header and caller
 * ImageViews. A click on a section closes any other open section and restores its header, then
 * shows or clears its own header based on a flag that the section's expand listener last stored.
 * Clicks routed to newActivity start EditActivity with a type string, and onDestroy releases the
 * ad helper and the receiver.
 */
package com.BelsaLix.magic_touch_effect;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.silencedut.expandablelayout.ExpandableLayout;

/**
 * All state lives in fields, because onCreate's anonymous listeners and the methods below read the
 * views, bitmaps and expand flags after onCreate returns.
 */
public class Main2Activity extends AppCompatActivity {

    /**
     * Six header ImageViews (the ones ending in image) show a section's first bitmap. The other
     * six (nature, hearts, circle, random, stars, line) are the caller1_* views and show the
     * second bitmap.
     */
    ImageView effectimage,animationimage,randomsimage,starsimage,lineimage,natureimage,circle,hearts,random,stars,line,nature;
    /**
     * Filled from the display metrics in onCreate before any bitmap is decoded, because each
     * scaleToFit call depends on them.
     */
    int screenwidth,screenheight;
    /**
     * Each name pair holds two scaled copies of one section's art: dip1 goes to a header and dip2
     * to a caller view. The anim and effect pairs are decoded the same way.
     */
    Bitmap naturedip1,naturedip2,heartdip1,heartdip2,circledip1,circledip2,randomdip1,randomdip2,stardip1,stardip2,animdip1,animdip2,linedip1,linedip2,effectdip1,effectdip2;
    TextView naturetext,hearttext,circletext,randomtext,startext,linetext;
    RelativeLayout effectFirstLayer, firstLayer,firstAnimationLayer,starsFirstLayer,randomsFirstLayer;
    boolean adPending=false;
    String imageUri;
    /**
     * Only one section at a time is meant to stay open: every click handler in onCreate closes the
     * other five through these references.
     */
    private ExpandableLayout animationLayout,effectLayout,natureLayout,randomsLayout,starsLayout,lineLayout;
    private AdHelper adHelper;
    private com.google.android.gms.ads.AdView bannerAd;
    private LinearLayout bannerContainer;

    /**
     * Takes a View so it can act as a click callback. It maps twelve view ids onto six editor
     * types, two ids per type, and any other id falls through the switch and does nothing.
     */
    public void newActivity(View view){
        // The effect ids map to "hearts" and the animation ids map to "circle", so the string sent
        // to the editor does not always match the id's wording. The caller1_* ids are the same
        // ImageViews that onCreate fills with the dip2 bitmaps.
        switch (view.getId()) {
            case R.id.circleuse:
                openEditor("circle");
                break;
            case R.id.effectuse:
                openEditor("hearts");
                break;
            case R.id.lineuse:
                openEditor("line");
                break;
            case R.id.natureuse:
                openEditor("nature");
                break;
            case R.id.randomsuse:
                openEditor("randoms");
                break;
            case R.id.starsuse:
                openEditor("stars");
                break;
            case R.id.caller1_nature:
                openEditor("nature");
                break;
            case R.id.caller1_effect:
                openEditor("hearts");
                break;
            case R.id.caller1_animation:
                openEditor("circle");
                break;
            case R.id.caller1_randoms:
                openEditor("randoms");
                break;
            case R.id.caller1_stars:
                openEditor("stars");
                break;
            case R.id.caller1_line:
                openEditor("line");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API levels below Jelly Bean the fullscreen flag is set through setFlags here, and the
        // next line adds it again on every level. Both calls run before setContentView.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Every findViewById below depends on this layout being set first. An id that is missing
        // from activity_main2 returns null and fails at its first use.
        setContentView(R.layout.activity_main2);

        // Banner Ad

        this.adHelper = new AdHelper(Main2Activity.this);
        // The helper is constructed with this activity and initialised before any banner is
        // requested, so loadBanner runs against an initialised helper.
        adHelper.init();
        // The container can only be found after setContentView, which is why the banner setup
        // comes after the layout rather than before it.
        this.bannerContainer = (LinearLayout)this.findViewById(R.id.banner_container);
        adHelper.loadBanner(this.bannerContainer, this.bannerAd);

        //End of Banner Ad

        imageUri = getIntent().getStringExtra("image_Uri");

        // The receiver is a field initialised at construction, so it already exists when it is
        // registered here. Only broadcasts with this action sent through LocalBroadcastManager
        // reach it, and onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(adLoadedReceiver, new IntentFilter("AdLoadedNotification"));

        // Expandable Layouts

        natureLayout = (ExpandableLayout) findViewById(R.id.naturelayout);
        // The casts assume these ids are ExpandableLayout views in activity_main2. A different
        // view type there throws ClassCastException at this point.
        effectLayout = (ExpandableLayout) findViewById(R.id.effectlayout);
        animationLayout = (ExpandableLayout) findViewById(R.id.animationlayout);
        randomsLayout = (ExpandableLayout) findViewById(R.id.randomslayout);
        starsLayout = (ExpandableLayout) findViewById(R.id.starslayout);
        lineLayout = (ExpandableLayout) findViewById(R.id.linelayout);

        //End of Expandable Layouts

        firstLayer = (RelativeLayout)findViewById(R.id.firstLayer);

        effectFirstLayer = (RelativeLayout)findViewById(R.id.effectLayer1);
        firstAnimationLayer = (RelativeLayout)findViewById(R.id.firstanimationLayer);
        randomsFirstLayer = (RelativeLayout)findViewById(R.id.randomsfirstLayer);
        starsFirstLayer = (RelativeLayout)findViewById(R.id.starsfirstLayer);

        //Getting ImageView by id

        natureimage = findViewById(R.id.header1_naturemainimage);
        // These header views are the ones each click handler clears (sets to null) or restores to
        // their dip1 bitmap, so they must be assigned before the listeners below can fire.
        effectimage = findViewById(R.id.header1_effectmainimage);
        animationimage = findViewById(R.id.header1_animationmainimage);
        randomsimage = findViewById(R.id.header1_randomsmainimage);
        starsimage = findViewById(R.id.header1_starsmainimage);
        lineimage = findViewById(R.id.header1_linemainimage);
        nature = findViewById(R.id.caller1_nature);
        hearts = findViewById(R.id.caller1_effect);
        circle = findViewById(R.id.caller1_animation);
        random = findViewById(R.id.caller1_randoms);
        stars = findViewById(R.id.caller1_stars);
        line = findViewById(R.id.caller1_line);

        //End Of ImageView

        //TextView

        naturetext = findViewById(R.id.naturetext);
        // Each label is paired with one header image. Its visibility becomes GONE when the header
        // is cleared and VISIBLE when the header is restored.
        hearttext = findViewById(R.id.hearttext);
        circletext = findViewById(R.id.circletext);
        randomtext = findViewById(R.id.randomtext);
        startext = findViewById(R.id.startext);
        linetext = findViewById(R.id.linetext);

        //End Of TextView

        // Getting Size Of Device

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The sizes come from the resources' display metrics at creation time, so the bitmaps are
        // fitted to the orientation the activity started in and are not recomputed later.
        screenwidth = displayMetrics.widthPixels;
        screenheight = displayMetrics.heightPixels;

        //End Of Getting Size

        // Getting DrawDip1 For naturedips

        naturedip1 = BitmapFactory.decodeResource(getResources(), R.drawable.naturedip_1_1);
        // Each drawable is first decoded at its resource size, then the field is replaced by the
        // scaled copy returned from scaleToFit. If decodeResource returned null, the getWidth call
        // inside scaleToFit would throw.
        naturedip1 = scaleToFit(naturedip1, screenwidth, screenheight);
        naturedip2 = BitmapFactory.decodeResource(getResources(), R.drawable.naturedip_2);
        naturedip2 = scaleToFit(naturedip2,screenwidth,screenheight);

        //End Of Getting naturedip

        // Getting DrawDip1 For heartsdips

        heartdip1 = BitmapFactory.decodeResource(getResources(), R.drawable.heartsdip_1);
        heartdip1 = scaleToFit(heartdip1, screenwidth, screenheight);
        heartdip2 = BitmapFactory.decodeResource(getResources(), R.drawable.heartsdip_2);
        heartdip2 = scaleToFit(heartdip2,screenwidth,screenheight);

        //End Of Getting heartsdip

        // Getting DrawDip1 For circledips

        circledip1 = BitmapFactory.decodeResource(getResources(), R.drawable.circledip_1);
        circledip1 = scaleToFit(circledip1,screenwidth,screenheight);
        circledip2 = BitmapFactory.decodeResource(getResources(), R.drawable.circledip_2);
        circledip2 = scaleToFit(circledip2,screenwidth,screenheight);

        //End Of Getting circledips

        // Getting DrawDip1 For randomsdips

        randomdip1 = BitmapFactory.decodeResource(getResources(), R.drawable.randomsdip_1);
        // Same decode-then-scale step as the other sections. All sixteen bitmaps are created up
        // front in onCreate, before any view shows them.
        randomdip1 = scaleToFit(randomdip1, screenwidth, screenheight);

        randomdip2 = BitmapFactory.decodeResource(getResources(), R.drawable.randomsdip_2);
        randomdip2 = scaleToFit(randomdip2,screenwidth,screenheight);

        //End Of Getting randomsdips

        // Getting DrawDip1 For starsdips

        stardip1 = BitmapFactory.decodeResource(getResources(), R.drawable.starsdip_1);
        stardip1 = scaleToFit(stardip1, screenwidth, screenheight);

        stardip2 = BitmapFactory.decodeResource(getResources(), R.drawable.starsdip_2);
        stardip2 = scaleToFit(stardip2,screenwidth,screenheight);

        //End Of Getting starsdips

        // Getting DrawDip1 For Animdips

        animdip1 = BitmapFactory.decodeResource(getResources(), R.drawable.animdip_1);
        animdip1 = scaleToFit(animdip1, screenwidth, screenheight);
        animdip2 = BitmapFactory.decodeResource(getResources(), R.drawable.animdip_2);
        animdip2 = scaleToFit(animdip2,screenwidth,screenheight);

        //End Of Getting Animdips

        // Getting DrawDip1 For Linedips

        linedip1 = BitmapFactory.decodeResource(getResources(), R.drawable.linedip_1);
        linedip1 = scaleToFit(linedip1, screenwidth, screenheight);
        linedip2 = BitmapFactory.decodeResource(getResources(), R.drawable.linedip_2);
        linedip2 = scaleToFit(linedip2,screenwidth,screenheight);

        //End Of Getting Linedips

        // Getting DrawDip1 For Effectdips

        effectdip1 = BitmapFactory.decodeResource(getResources(), R.drawable.effectdip_1);
        effectdip1 = scaleToFit(effectdip1, screenwidth, screenheight);
        effectdip2 = BitmapFactory.decodeResource(getResources(), R.drawable.effectdip_2);
        effectdip2 = scaleToFit(effectdip2,screenwidth,screenheight);

        //End Of Getting Effectdips

        //Assigning Images To ImageView

        natureimage.setImageBitmap(naturedip1);
        // These dip1 assignments are the reference state that the click handlers restore when they
        // close a section, so a change here needs the same change in every handler.
        effectimage.setImageBitmap(heartdip1);
        animationimage.setImageBitmap(circledip1);
        randomsimage.setImageBitmap(randomdip1);
        starsimage.setImageBitmap(stardip1);
        lineimage.setImageBitmap(linedip1);
        // The caller views get the second bitmap of each pair, and no click handler other than
        // nature's touches them again.
        nature.setImageBitmap(naturedip2);
        hearts.setImageBitmap(heartdip2);
        circle.setImageBitmap(circledip2);
        random.setImageBitmap(randomdip2);
        stars.setImageBitmap(stardip2);
        line.setImageBitmap(linedip2);

        //End Of Assigning Images



        natureLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Every click handler runs the same isExpanded() and close() check on the five other sections
                // and resets their header image and label to the onCreate state, then handles its
                // own section. A new section has to be added to all six handlers.
                if (effectLayout.isExpanded()) {
                    // The close call and the header restore go together. A section closed by
                    // another section's click gets its dip1 header and visible label back, even
                    // though its own expand flag is not changed here.
                    effectLayout.close();
                    effectimage.setImageBitmap(heartdip1);
                    hearttext.setVisibility(View.VISIBLE);
                }
                if (animationLayout.isExpanded()) {
                    animationLayout.close();
                    animationimage.setImageBitmap(circledip1);
                    circletext.setVisibility(View.VISIBLE);
                }
                if (randomsLayout.isExpanded()) {
                    randomsLayout.close();
                    randomsimage.setImageBitmap(randomdip1);
                    randomtext.setVisibility(View.VISIBLE);
                }
                if (starsLayout.isExpanded()) {
                    starsLayout.close();
                    starsimage.setImageBitmap(stardip1);
                    startext.setVisibility(View.VISIBLE);
                }
                if (lineLayout.isExpanded()) {
                    lineLayout.close();
                    lineimage.setImageBitmap(linedip1);
                    linetext.setVisibility(View.VISIBLE);

                }

                // natureExpanded holds the last value passed to natureLayout's expand listener
                // further down, so this branch depends on what that listener stored before this click.
                // When it is false, the header image and label are cleared. When it is true, they
                // are restored.
                if(natureExpanded){
                    natureimage.setImageBitmap(naturedip1);
                    naturetext.setVisibility(View.VISIBLE);
                }
                else
                {
                    natureimage.setImageBitmap(null);
                    naturetext.setVisibility(View.GONE);
                    // Only the nature handler reapplies its caller bitmap in the clearing branch.
                    // The other five leave their caller ImageViews as onCreate set them.
                    nature.setImageBitmap(naturedip2);
                }
                // Prints the flag to standard output on every click of this section.
                System.out.println("Nature tag value is :"+natureExpanded);
            }
        });

        effectLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Same five-way close as in the nature handler, here skipping effect itself.
                // Closing nature restores naturedip1 and its label but leaves its caller view
                // alone.
                if (natureLayout.isExpanded()) {
                    natureLayout.close();
                    natureimage.setImageBitmap(naturedip1);
                    naturetext.setVisibility(View.VISIBLE);
                }
                if (animationLayout.isExpanded()) {
                    animationLayout.close();
                    animationimage.setImageBitmap(circledip1);
                    circletext.setVisibility(View.VISIBLE);
                }
                if (randomsLayout.isExpanded()) {
                    randomsLayout.close();
                    randomsimage.setImageBitmap(randomdip1);
                    randomtext.setVisibility(View.VISIBLE);
                }
                if (starsLayout.isExpanded()) {
                    starsLayout.close();
                    starsimage.setImageBitmap(stardip1);
                    startext.setVisibility(View.VISIBLE);
                }
                if (lineLayout.isExpanded()) {
                    lineLayout.close();
                    lineimage.setImageBitmap(linedip1);
                    linetext.setVisibility(View.VISIBLE);

                }

                // effectExpanded is written only by effectLayout's expand listener.
                if(effectExpanded){
                    effectimage.setImageBitmap(heartdip1);
                    hearttext.setVisibility(View.VISIBLE);
                }
                else
                {
                    effectimage.setImageBitmap(null);
                    hearttext.setVisibility(View.GONE);
                }
                System.out.println("Effect tag value is :"+effectExpanded);
            }
        });

        animationLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Animation's handler repeats the pattern. The circle bitmaps belong to this
                // section, matching newActivity sending "circle" for caller1_animation.
                if (natureLayout.isExpanded()) {
                    natureLayout.close();
                    natureimage.setImageBitmap(naturedip1);
                    naturetext.setVisibility(View.VISIBLE);
                }
                if (effectLayout.isExpanded()) {
                    effectLayout.close();
                    effectimage.setImageBitmap(heartdip1);
                    hearttext.setVisibility(View.VISIBLE);
                }
                if (randomsLayout.isExpanded()) {
                    randomsLayout.close();
                    randomsimage.setImageBitmap(randomdip1);
                    randomtext.setVisibility(View.VISIBLE);
                }
                if (starsLayout.isExpanded()) {
                    starsLayout.close();
                    starsimage.setImageBitmap(stardip1);
                    startext.setVisibility(View.VISIBLE);
                }
                if (lineLayout.isExpanded()) {
                    lineLayout.close();
                    lineimage.setImageBitmap(linedip1);
                    linetext.setVisibility(View.VISIBLE);

                }

                // animationExpanded is written only by animationLayout's expand listener.
                if(animationExpanded){
                    animationimage.setImageBitmap(circledip1);
                    circletext.setVisibility(View.VISIBLE);
                }
                else
                {
                    animationimage.setImageBitmap(null);
                    circletext.setVisibility(View.GONE);
                }
                System.out.println("Animation tag value is :"+animationExpanded);
            }
        });

        randomsLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Randoms' handler closes the other five in the same order as the rest and
                // restores their headers to the dip1 bitmaps set in onCreate.
                if (natureLayout.isExpanded()) {
                    natureLayout.close();
                    natureimage.setImageBitmap(naturedip1);
                    naturetext.setVisibility(View.VISIBLE);
                }
                if (effectLayout.isExpanded()) {
                    effectLayout.close();
                    effectimage.setImageBitmap(heartdip1);
                    hearttext.setVisibility(View.VISIBLE);
                }
                if (animationLayout.isExpanded()) {
                    animationLayout.close();
                    animationimage.setImageBitmap(circledip1);
                    circletext.setVisibility(View.VISIBLE);
                }
                if (starsLayout.isExpanded()) {
                    starsLayout.close();
                    starsimage.setImageBitmap(stardip1);
                    startext.setVisibility(View.VISIBLE);
                }
                if (lineLayout.isExpanded()) {
                    lineLayout.close();
                    lineimage.setImageBitmap(linedip1);
                    linetext.setVisibility(View.VISIBLE);

                }

                // randomsExpanded is written only by randomsLayout's expand listener.
                if(randomsExpanded){
                    randomsimage.setImageBitmap(randomdip1);
                    randomtext.setVisibility(View.VISIBLE);
                }
                else
                {
                    randomsimage.setImageBitmap(null);
                    randomtext.setVisibility(View.GONE);
                }
                System.out.println("Animation tag value is :"+animationExpanded);
            }
        });

        starsLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Stars' handler resets the other sections and then shows or clears starsimage
                // based on starsExpanded.
                if (natureLayout.isExpanded()) {
                    natureLayout.close();
                    natureimage.setImageBitmap(naturedip1);
                    naturetext.setVisibility(View.VISIBLE);
                }
                if (effectLayout.isExpanded()) {
                    effectLayout.close();
                    effectimage.setImageBitmap(heartdip1);
                    hearttext.setVisibility(View.VISIBLE);
                }
                if (animationLayout.isExpanded()) {
                    animationLayout.close();
                    animationimage.setImageBitmap(circledip1);
                    circletext.setVisibility(View.VISIBLE);
                }
                if (randomsLayout.isExpanded()) {
                    randomsLayout.close();
                    randomsimage.setImageBitmap(randomdip1);
                    randomtext.setVisibility(View.VISIBLE);
                }
                if (lineLayout.isExpanded()) {
                    lineLayout.close();
                    lineimage.setImageBitmap(linedip1);
                    linetext.setVisibility(View.VISIBLE);

                }

                // starsExpanded is written only by starsLayout's expand listener.
                if(starsExpanded){
                    starsimage.setImageBitmap(stardip1);
                    startext.setVisibility(View.VISIBLE);
                }
                else
                {
                    starsimage.setImageBitmap(null);
                    startext.setVisibility(View.GONE);
                }
                System.out.println("Animation tag value is :"+animationExpanded);
            }
        });

        lineLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Line's handler is the last of the six copies. It resets nature, effect,
                // animation, randoms and stars before deciding its own header.
                if (natureLayout.isExpanded()) {
                    natureLayout.close();
                    natureimage.setImageBitmap(naturedip1);
                    naturetext.setVisibility(View.VISIBLE);
                }
                if (effectLayout.isExpanded()) {
                    effectLayout.close();
                    effectimage.setImageBitmap(heartdip1);
                    hearttext.setVisibility(View.VISIBLE);
                }
                if (animationLayout.isExpanded()) {
                    animationLayout.close();
                    animationimage.setImageBitmap(circledip1);
                    circletext.setVisibility(View.VISIBLE);
                }
                if (randomsLayout.isExpanded()) {
                    randomsLayout.close();
                    randomsimage.setImageBitmap(randomdip1);
                    randomtext.setVisibility(View.VISIBLE);
                }
                if (starsLayout.isExpanded()) {
                    starsLayout.close();
                    starsimage.setImageBitmap(stardip1);
                    startext.setVisibility(View.VISIBLE);
                }

                // lineExpanded is written only by lineLayout's expand listener.
                if(lineExpanded){
                    lineimage.setImageBitmap(linedip1);
                    linetext.setVisibility(View.VISIBLE);
                }
                else
                {
                    lineimage.setImageBitmap(null);
                    linetext.setVisibility(View.GONE);
                }
                System.out.println("Animation tag value is :"+animationExpanded);
            }
        });

        //Listeners For Expandable Layouts

        natureLayout.setOnExpandListener(new ExpandableLayout.OnExpandListener() {
            // The listener only records the boolean that ExpandableLayout passes. All visible
            // changes to this section's header happen in its click handler.
            @Override
            public void onExpand(boolean isExpand) {
                natureExpanded = isExpand;
            }
        });

        // The stored value is read only by effectLayout's click handler.
        effectLayout.setOnExpandListener(new ExpandableLayout.OnExpandListener() {
            @Override
            public void onExpand(boolean isExpand) {
                effectExpanded = isExpand;
            }
        });

        // Feeds animationExpanded, which decides whether animationimage shows circledip1 or is
        // cleared on the next click.
        animationLayout.setOnExpandListener(new ExpandableLayout.OnExpandListener() {
            @Override
            public void onExpand(boolean isExpand) {
                animationExpanded = isExpand;
            }
        });

        // Feeds randomsExpanded for the randoms click handler.
        randomsLayout.setOnExpandListener(new ExpandableLayout.OnExpandListener() {
            @Override
            public void onExpand(boolean isExpand) {
                randomsExpanded = isExpand;
            }
        });

        // Feeds starsExpanded for the stars click handler.
        starsLayout.setOnExpandListener(new ExpandableLayout.OnExpandListener() {
            @Override
            public void onExpand(boolean isExpand) {
                starsExpanded = isExpand;
            }
        });

        // Feeds lineExpanded for the line click handler.
        lineLayout.setOnExpandListener(new ExpandableLayout.OnExpandListener() {
            @Override
            public void onExpand(boolean isExpand) {
                lineExpanded = isExpand;
            }
        });
    }

    // For reducing its size to fit the screen, keeping the aspect ratio

    public Bitmap scaleToFit(Bitmap originalBitmap, int screenwidth, int screenheight) {
        // The caller must pass a non-null bitmap, because its width and height are read here
        // without a check.
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        // When the bitmap already matches the screen exactly, these screen sizes are used
        // unchanged and the scaled copy has the same dimensions as the input.
        float newWidth = screenwidth;
        float newHeight = screenheight;

        if (originalHeight != screenheight || originalWidth != screenwidth) {
            // Float division keeps fractions. For a 1000x2000 image on a 1080x1920 screen, xScale
            // is 1.08 and yScale is 0.96.
            float xScale = (float) screenwidth / originalWidth;
            float yScale = (float) screenheight / originalHeight;

            // Taking the smaller factor makes the image fit inside both screen edges while keeping
            // its aspect ratio. In the 1000x2000 example the scale is 0.96. A factor above 1 means
            // a smaller image is enlarged.
            float scale = (xScale >= yScale) ? yScale : xScale;

            // Applying the one scale to both sides gives 960 by 1920 for the example. The int
            // casts below truncate, so 960.96 would become 960, and a result below 1 pixel would
            // give createScaledBitmap a zero size.
            newWidth = originalWidth * scale;
            newHeight = scale * originalHeight;
        }

        // Resize the bitmap
        return Bitmap.createScaledBitmap(originalBitmap, (int) newWidth,
                (int) newHeight, true);
    }
    //End Of Method

    // To Open Editor

    public void openEditor(String type){

        // EditActivity receives the section type under the key "unique_id". Nothing else is put on
        // this intent.
        Intent intent = new Intent(Main2Activity.this, EditActivity.class);
        intent.putExtra("unique_id", type);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Calling finish here closes this activity directly instead of running the superclass's
        // back handling.
        finish();
    }
    @Override
    protected void onDestroy() {
        // The ad helper and the ad receiver are released before the activity's own teardown.
        adHelper.destroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(adLoadedReceiver);
        super.onDestroy();
    }
    /**
     * One flag per section, each the last value its layout's expand listener passed. All start
     * false, so a click before any expand callback takes the clearing branch.
     */
    private boolean natureExpanded=false,animationExpanded=false,effectExpanded=false,randomsExpanded=false,starsExpanded=false,lineExpanded=false;
    /**
     * Created when the activity is constructed, so it exists before onCreate registers it and is
     * the same instance that onDestroy unregisters.
     */
    private BroadcastReceiver adLoadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // getBoolean returns false when the extras hold no "adLoaded" key, so only an explicit
            // true value goes past the check below.
            boolean adWasLoaded = intent.getExtras().getBoolean("adLoaded");
            // Prints to standard output on every broadcast received, before the value is checked.
            System.out.println("Ad loaded  !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            if(adWasLoaded){

                if(adPending){
                }

            }

        }
    };
}
