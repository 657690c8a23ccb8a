package com.galberia.libs.activities;

import android.widget.LinearLayout;

import com.galberia.R;
import com.galberia.api.mobile.model.DatawayTimeInterface;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.AdActivityFailListener;
import unnamed.AdActivityListener;
import unnamed.AdUtils;
import unnamed.ApiError;
import unnamed.AppPreferences;
import unnamed.PurchaseFinishedListener;
import unnamed.PurchaseRecord;
import unnamed.ResponseListener;
import unnamed.ResponseTask;
import unnamed.ServiceResponse;
import unnamed.TimeFetchListener;
import unnamed.TimeFetchTask;

/**
 * Controlador de anúncios
 */

public abstract class AdActivity extends BillingActivity implements TimeFetchListener, ResponseListener, PurchaseFinishedListener {

    /**
     * Cache do estado de exibição de anúncios
     */
    private static boolean showAds = false;
    /**
     * Both flags are written through the static setters below, which return the value they were
     * given. A pending ad makes the next showBanner reload.
     */
    private boolean adPending = false;
    private boolean interstitialRequested = false;

    private boolean stopped = false;
    private boolean paused = false;

    private AdView adView;
    private AdListener adListener;
    private Long adFreeUntil;

    /**
     * True from onStop until the next onStart.
     */
    public static boolean isStopped(AdActivity activity) {
        return activity.stopped;
    }

    public static boolean setAdPending(AdActivity activity, boolean adPending) {
        activity.adPending = adPending;
        return adPending;
    }

    public static boolean setInterstitialRequested(AdActivity activity, boolean interstitialRequested) {
        activity.interstitialRequested = interstitialRequested;
        return interstitialRequested;
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onPause() {
        // Set before super.onPause so that any refresh arriving during the pause skips showBanner.
        paused = true;
        super.onPause();
    }

    @Override
    protected void onStop() {
        stopped = true;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The banner is torn down before super.onDestroy releases billing and unregisters the
        // network receiver.
        destroyBanner();
        super.onDestroy();
    }

    @Override
    public void onBillingError() {
        // If billing is not ready, queryPurchases falls back to showing ads.
        queryPurchases();
    }

    /**
     * Consulta os produtos comprados para definir a exibição de anúncios
     */
    protected void queryPurchases() {
        if (isBillingReady()) {
            new ResponseTask(getBillingHelper(), null, false, this).execute();
        } else {
            //Se o sistema de compras não está pronto, exibe os anúncios
            showAds = true;
            refreshAds();
        }
    }

    @Override
    public void onResponse(ServiceResponse serviceResponse) {
        // showAds is static, so this result is shared by every AdActivity instance.
        showAds = !serviceResponse.hasPurchase("product_ads_removal");
        // A stored value of 0 or less means no ad-free period is recorded. A positive value is
        // compared against the fetched time in onTimeReceived.
        long localFreeUntil = AppPreferences.getSecureLong(getApplicationContext(), R.string.config_sign);

        //Calcula se Anúncios estão desativados a partir de objeto gravado
        if (localFreeUntil > 0) {
            // The stored period only matters when the removal product was not purchased.
            if (showAds) {

                //Atualizar cache de horário atual para atualizar bloqueio
                new TimeFetchTask(getApplicationContext(), this).execute();
            } else {

                //Como não está ativo, não obter nada
                refreshAds();
            }
        } else {

            refreshAds();
        }
    }

    @Override
    public void onTimeReceived(DatawayTimeInterface timeInterface) {
        // On a NullPointerException, showAds keeps the true set by onResponse, and refreshAds
        // still runs.
        try {
            // adFreeUntil receives the fetched current time. If stored is 1000 and fetched is
            // 2000, ads show and the stored value resets to 0. If fetched is 500, ads stay hidden.
            adFreeUntil = timeInterface.getMillis();
            Long localFreeUntil = AppPreferences.getSecureLong(getApplicationContext(), R.string.config_sign);

            //Se o horário atual já demonstra que o valor gravado é antigo, atualiza
            showAds = adFreeUntil > localFreeUntil;
            if (showAds) {
                AppPreferences.putSecureLong(getApplicationContext(), R.string.config_sign, 0L);
            }
        } catch (NullPointerException ignored) {
        }
        refreshAds();
    }

    /**
     * Gerencia a exibição dos anúncios
     */
    private void refreshAds() {
        // No view changes once the activity is finishing.
        if (!isFinishing()) {
            if (showAds) {

                //Mostrar o Banner inferior da tela
                showBanner();
            } else {

                //Remover Banner, se existente, da tela
                destroyBanner();
            }

            //Redesenhar a tela após atualização do status de anúncios
            onAdsRefreshed();
        }
    }

    @Override
    public void onPurchaseResult(ApiError apiError, PurchaseRecord purch) {
        // Only a successful purchase of the removal product hides ads. Other products leave the
        // state unchanged.
        if (apiError.isSuccess()) {
            if (purch.getProductId().equals("product_ads_removal")) {
                showAds = false;
                refreshAds();
            }
        }
    }

    /**
     * Mostrar anúncio inferior se admob_banner estiver presente
     * Instanciar objeto e carregar anúncios
     */
    private void showBanner() {

        LinearLayout bannerLayout = findViewById(R.id.admob_banner);
        // A banner needs the admob_banner layout and is never added while paused.
        if (showAds && !paused && bannerLayout != null) {
            // The AdView is created and its first load started only once. Later calls reuse it.
            if (adView == null) {
                adView = new AdView(this);
                adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                adView.setAdSize(AdSize.SMART_BANNER);

                //Ouvinte de eventos do anúncio
                if (adListener == null) {
                    adListener = new AdActivityListener(this);
                }
                adView.setAdListener(adListener);

                //Carregar anúncio para exibir
                loadBannerAd();
            }
            if (adPending) {
                loadBannerAd();
            }

            /*
                Exibir o anúncio se permitido
             */
            if (AdUtils.canShowBanner(getApplicationContext())) {
                // addView fails while adView already has a parent. Ignoring that keeps repeated
                // refreshes from crashing.
                try {
                    bannerLayout.addView(adView);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Carregar ou recarregar o anúncio no objeto instanciado
     */
    private void loadBannerAd() {
        if (adView != null) {
            // The flag is cleared before the request so that a pending flag set during the load
            // triggers another reload.
            adPending = false;
            adView.loadAd(buildAdRequest());
        }
    }

    /**
     * Remover a visualização do anúncio
     */
    private void removeBanner() {
        try {
            LinearLayout bannerLayout = findViewById(R.id.admob_banner);
            if (bannerLayout != null && adView != null) {
                bannerLayout.removeView(adView);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Remover o anúncio e cancelar as operações
     */
    private void destroyBanner() {
        // The view is detached first and then nulled, so the next showBanner builds a fresh
        // AdView.
        if (adView != null) {
            removeBanner();
            adView.pause();
            adView.destroy();
            adView = null;
        }
    }

    /**
     * Exibir um anúncio em interestitial
     */
    public void showInterstitial() {

        //Verifica se está ativados (não comprado a remoção de anúncios, não expirado)
        if (isAdsEnabled()) {

            // Stays true until it is reset through setInterstitialRequested.
            interstitialRequested = true;

            //Cria a ajuda para exibir anúncios em interestitial
            InterstitialAd interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

            //Ouvinte de eventos do interstitial
            interstitialAd.setAdListener(new AdActivityFailListener(this, interstitialAd));

            //Carrega o anúncio para ser exibido
            interstitialAd.loadAd(buildAdRequest());
        }
    }

    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Obter o estado atual da exibição de anúncios (comprada ou expirada)
     *
     * @return booleano
     */
    public boolean isAdsEnabled() {
        // False until queryPurchases, onResponse or a purchase result sets it.
        return showAds;
    }

    /**
     * Método de chamada quando o estado foi alterado
     * Devem ser controlados estados de exibição da interface
     * A interface deve ser redesenhada
     */
    public abstract void onAdsRefreshed();

    /**
     * Obter o estado da pendência do interstitial
     *
     * @return booleano
     */
    public boolean isInterstitialRequested() {
        return interstitialRequested;
    }
}
