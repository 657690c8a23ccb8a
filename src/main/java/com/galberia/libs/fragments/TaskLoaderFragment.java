package com.galberia.libs.fragments;

import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galberia.R;

/**
 * Fragment com indicador de carregamento sobreposto ao conteúdo
 */

public class TaskLoaderFragment extends Fragment {
    private View progressOverlay;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The root view must be a ViewGroup for the overlay to be added.
        ViewGroup overlayContainer = (ViewGroup) view;
        View newOverlay = LayoutInflater.from(getActivity()).inflate(R.layout.task_fragment_overlay, overlayContainer, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // setBackground needs API 16. The copied background hides the content under the
            // overlay.
            newOverlay.setBackground(view.getBackground());
        }
        overlayContainer.addView(newOverlay);
        // Keeps the overlay above children added earlier.
        newOverlay.bringToFront();

        //Obtem a barra de progresso incluída
        progressOverlay = newOverlay.findViewById(R.id.progress_overlay);
    }

    /**
     * Exibe ou oculta o indicador de carregamento
     *
     * @param isLoading estado a ser gravado
     */
    public void setLoading(boolean isLoading) {
        // Valid only after onViewCreated has set progressOverlay.
        progressOverlay.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
