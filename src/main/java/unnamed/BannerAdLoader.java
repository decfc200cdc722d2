/*
 * Adds a new AdView to the container at once and requests an ad; a failed load hides the whole
 * container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/** Puts a banner ad into a container; the container is hidden when no ad loads. */
public class BannerAdLoader {
    private final Context context;

    public BannerAdLoader(Context context) {
        this.context = context;
    }

    public void load(final LinearLayout container) {
        AdView adView = new AdView(context);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                container.setVisibility(View.GONE);
            }
        });
        // The view is attached before the request, so the container keeps its space unless the
        // load fails.
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
