package com.galberia.libs.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galberia.receivers.BillingNetworkChangeReceiver;

import unnamed.BillingActivityCallback;
import unnamed.ResponseService;

/**
 * Gerencia comunicação de compras
 */

public abstract class BillingActivity extends AppCompatActivity {
    private BillingNetworkChangeReceiver connectivityReceiver;

    /**
     * ResponseService de comunicação com produtos comprados
     */
    private ResponseService billingHelper;

    /**
     * Indica que o sistema de assinaturas da Google está ativo e respondendo
     * Se false, não foi possível completar a conexão com a Google
     */
    private boolean billingReady;

    /**
     * Evento de inicialização, configura o sistema de comunicação com o ouvinte e a chave pública
     *
     * @param savedInstanceState estado salvo
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created per activity. getBillingHelper returns null after onDestroy.
        billingHelper = new ResponseService(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");

        // Registered once here and unregistered once in onDestroy.
        connectivityReceiver = new BillingNetworkChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Setup runs on every onStart, so purchases are rechecked each time the activity becomes
        // visible.
        loadInventory();
    }

    /**
     * Evento de resposta de ResponseService, verifica se a chamada foi emitida pela subactivity
     *
     * @param requestCode código da requisição
     * @param resultCode  status
     * @param data        dados
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper sees the result first. Only results it does not handle reach the superclass.
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Métodos de destruição, libera o sistema de compras e remove ouvinte de conectividade de rede
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingHelper != null) {
            // Release errors are ignored so the receiver is still unregistered.
            try {
                billingHelper.release();
            } catch (Exception ignored) {
            }
            billingHelper = null;
        }

        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
    }

    /**
     * Carregar inventário atual de produtos em assinatura
     */
    public void loadInventory() {
        // Any exception from setup, including a null helper after destroy, goes to onBillingError.
        try {
            billingHelper.startSetup(new BillingActivityCallback(this));
        } catch (Exception e) {
            onBillingError();
        }
    }

    /**
     * Obter objeto de ajuda de comunicação com produtos
     *
     * @return objeto criado em inicialização
     */
    public ResponseService getBillingHelper() {
        return billingHelper;
    }

    /**
     * Evento de erro requerido no método loadInventory
     */
    public abstract void onBillingError();

    /**
     * Obter estado atual do sistema de compras da Google
     *
     * @return estado atual
     */
    public boolean isBillingReady() {
        // False until setBillingReady sets it.
        return billingReady;
    }

    /**
     * Alterar o estado atual do sistema de compras
     *
     * @param activity     atividade a ser alterada
     * @param billingReady novo estado
     * @return novo estado
     */
    public static boolean setBillingReady(BillingActivity activity, boolean billingReady) {
        // Returns the value passed in.
        activity.billingReady = billingReady;
        return billingReady;
    }
}
