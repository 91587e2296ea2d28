/*
 * Sets up the Mobile Ads SDK and loads one native ad into the view with id fl_adplaceholder of a
 * given activity. A caller runs initializeAds and then loadNativeAd, as wallpaper does.
 * loadNativeAd registers listeners for the content and app-install formats according to its flags
 * and type string. Whichever ad arrives is inflated into its layout, filled by populateContentAd
 * or populateAppInstallAd, and swapped into the placeholder. Every step swallows its exceptions,
 * so a failure leaves the placeholder unchanged or partly filled instead of reaching the caller.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

public class NativeAdHelper {
    public static void initializeAds(Context context) {
        try {
            MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");
        } catch (Exception e) {

        }
    }

    /**
     * hasInstall and hasContent choose which formats may be requested; with both false the method
     * returns without building a loader. nativetype is matched ignoring case: "largenativeadvance"
     * allows both formats, "smallnativeadvance" allows only content ads, and any other value
     * registers no format listener. A null nativetype throws inside the try and is dropped, so
     * nothing loads.
     */
    public static void loadNativeAd(boolean hasInstall, boolean hasContent, final Activity activity, String nativetype) {
        if (hasInstall || hasContent) {
            try {
                AdLoader.Builder adLoader = new AdLoader.Builder(activity, "ca-app-pub-0000000000000000/0000000000");

                if (nativetype.equalsIgnoreCase("largenativeadvance")) {
                    if (hasContent) {
                        adLoader.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                            @Override
                            public void onContentAdLoaded(NativeContentAd contentAd) {
                                try {
                                    // If the activity has no fl_adplaceholder, frameLayout is null
                                    // and removeAllViews throws; the catch drops it and the ad is
                                    // not shown.
                                    FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
                                    // Inflated with no parent and added by hand below, after the
                                    // earlier children are removed, so each loaded ad replaces the
                                    // one shown before instead of stacking on it.
                                    NativeContentAdView adView = (NativeContentAdView) activity.getLayoutInflater()
                                            .inflate(R.layout.ad_content, null);
                                    populateContentAd(contentAd, adView);
                                    frameLayout.removeAllViews();
                                    frameLayout.addView(adView);
                                } catch (Exception e) {

                                }
                            }


                        });
                    }
                    if (hasInstall) {
                        adLoader.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                            @Override
                            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                                try {
                                    FrameLayout frameLayout =
                                            activity.findViewById(R.id.fl_adplaceholder);
                                    // Mirrors the content branch, with the app-install layout and
                                    // its populate method.
                                    NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater()
                                            .inflate(R.layout.ad_app_install, null);
                                    populateAppInstallAd(appInstallAd, adView);
                                    frameLayout.removeAllViews();
                                    frameLayout.addView(adView);
                                } catch (Exception e) {

                                }
                            }
                        });

                    }


                } else if (nativetype.equalsIgnoreCase("smallnativeadvance")) {
                    // The small type registers only this content listener, so hasInstall has no
                    // effect here; it uses the same layout as the large type.
                    if (hasContent) {
                        adLoader.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                            @Override
                            public void onContentAdLoaded(NativeContentAd contentAd) {
                                try {
                                    FrameLayout frameLayout =
                                            activity.findViewById(R.id.fl_adplaceholder);
                                    NativeContentAdView adView = (NativeContentAdView) activity.getLayoutInflater()
                                            .inflate(R.layout.ad_content, null);
                                    populateContentAd(contentAd, adView);
                                    frameLayout.removeAllViews();
                                    frameLayout.addView(adView);
                                } catch (Exception e) {

                                }
                            }
                        });

                    }
                }

                // Applies to every format registered above: video assets start with the sound off.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
                adLoader.withNativeAdOptions(adOptions);
                // The failure callback is empty, so a failed request leaves whatever the
                // placeholder already holds.
                adLoader.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {

                    }
                }).build().loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {

            }
        }
    }

    // Populates a AppInstallAdView object with data from a given
    // AppInstallAd.
    private static void populateAppInstallAd(NativeAppInstallAd ad, NativeAppInstallAdView adView) {

        // Each asset view is registered on adView before it is read back through the matching
        // getter, because the getters return what the setters stored. A missing view id or asset
        // throws, and the catch then skips every later step, setNativeAd included.
        try {
            VideoController vc = ad.getVideoController();
            // Only defers to the default onVideoEnd; nothing else here reacts to the end of
            // playback.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });

            adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
            adView.setBodyView(adView.findViewById(R.id.appinstall_body));
            adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
            adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
            adView.setPriceView(adView.findViewById(R.id.appinstall_price));
            adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
            adView.setStoreView(adView.findViewById(R.id.appinstall_store));


            ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
            ((TextView) adView.getBodyView()).setText(ad.getBody());
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());

            // Both views exist in the layout. Exactly one is registered with adView and shown, and
            // the other is set to GONE so it takes no space.
            MediaView mediaView = adView.findViewById(R.id.appinstall_media);
            final ImageView mainImageView = adView.findViewById(R.id.appinstall_image);
            // Show the media view or, failing that, the first image.
            if (vc.hasVideoContent()) {
                adView.setMediaView(mediaView);
                mediaView.setVisibility(View.VISIBLE);

                mainImageView.setVisibility(View.GONE);
            } else {
                adView.setImageView(mainImageView);
                mainImageView.setVisibility(View.VISIBLE);
                mediaView.setVisibility(View.GONE);


                // Throws IndexOutOfBoundsException when the ad has no images; the catch then
                // leaves the image empty and skips the rest, including setNativeAd.
                NativeAd.Image firstImage = ad.getImages().get(0);

                mainImageView.setImageDrawable(firstImage.getDrawable());
            }

            // Optional assets are hidden with INVISIBLE rather than GONE, so a missing price,
            // store or rating keeps its space and the layout does not shift.
            if (ad.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(ad.getPrice());
            }

            if (ad.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(ad.getStore());
            }

            if (ad.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(ad.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            // Assign native ad object to the native view.
            adView.setNativeAd(ad);

        } catch (Exception e) {

        }

    }


    /**
     * Registers and fills the content-ad asset views in the same order as populateAppInstallAd,
     * but has no video branch: the image view is always the one registered.
     */
    private static void populateContentAd(NativeContentAd ad, NativeContentAdView adView) {

        try {
            adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
            adView.setImageView(adView.findViewById(R.id.contentad_image));
            adView.setBodyView(adView.findViewById(R.id.contentad_body));
            adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
            adView.setLogoView(adView.findViewById(R.id.contentad_logo));
            adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

            ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
            ((TextView) adView.getBodyView()).setText(ad.getBody());
            ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
            ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());

            List<NativeAd.Image> images = ad.getImages();

            // With an empty image list the image view keeps whatever the inflated layout gave it;
            // only the first image is ever used.
            if (images.size() > 0) {
                ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
            }

            NativeAd.Image logo = ad.getLogo();
            // A missing logo is hidden with INVISIBLE, so it keeps its space like the optional
            // assets of the app-install ad.
            if (logo == null) {
                adView.getLogoView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getLogoView()).setImageDrawable(logo.getDrawable());
                adView.getLogoView().setVisibility(View.VISIBLE);
            }

            // Assign native ad object to the native view.
            adView.setNativeAd(ad);


        } catch (Exception e) {

        }

    }
}
