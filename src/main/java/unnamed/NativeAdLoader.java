/*
 * Builds a native ad with a placement id and starts loading it. Only a failure is handled, and it
 * hides the given card.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;

/** Loads a native ad for a card; the card is hidden when no ad loads. */
public class NativeAdLoader {
    private final Context context;

    public NativeAdLoader(Context context) {
        this.context = context;
    }

    /**
     * Creates a new ad on each call. The card stays visible while the ad loads and after it
     * succeeds; it is set to GONE only from onError.
     */
    public void load(final CardView card) {
        NativeAd nativeAd = new NativeAd(context, "YOUR_PLACEMENT_ID");
        nativeAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                card.setVisibility(View.GONE);
            }
        });
        nativeAd.loadAd();
    }
}
