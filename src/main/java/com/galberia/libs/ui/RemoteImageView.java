/*
 * Shows a remote image with a spinner over it while the image loads. The constructors build an
 * image view filling the layout and, on top of it, a horizontal row where the spinner sits between
 * two equal-weight empty views. An ImageCache loads the url and reports back to this view through
 * onImageLoaded or onImageLoadFailed. loadImage hides the image and shows the spinner until one of
 * those callbacks clears the loading flag.
 */
package com.galberia.libs.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import unnamed.ImageCache;
import unnamed.ImageLoadListener;

/**
 * Imagem remota com indicador de carregamento
 */

public class RemoteImageView extends RelativeLayout implements ImageLoadListener {
    private ProgressBar progressBar;
    private ImageView imageView;

    private ImageCache imageLoader;
    private boolean loading;

    public RemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public RemoteImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews(context);
    }

    private void initViews(Context context) {
        // The image fills the view.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        imageView = new ImageView(context);
        imageView.setLayoutParams(params);
        addView(imageView);

        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setLayoutParams(containerParams);

        // Width 0 with weight 1 gives the three row children equal shares; in a 300-pixel-wide
        // view each gets 100 pixels, so the spinner is centered horizontally.
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);

        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.INVISIBLE);
        progressBar.setLayoutParams(progressParams);

        View emptyView = new View(context);
        emptyView.setLayoutParams(progressParams);

        View emptyView2 = new View(context);
        emptyView2.setLayoutParams(progressParams);

        container.addView(emptyView);
        container.addView(progressBar);
        container.addView(emptyView2);

        addView(container);

        // This view is the listener, so every load result arrives at onImageLoaded or
        // onImageLoadFailed.
        imageLoader = new ImageCache(context, this);
    }

    @Override
    public void onImageLoaded(Bitmap imageBitmap, String imageUrl, String extra) {
        loading = false;
        progressBar.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(imageBitmap);
    }

    @Override
    public void onImageLoadFailed(String imageUrl, String extra) {
        // The image stays invisible here, since loadImage hid it; only a later successful load
        // shows it again.
        progressBar.setVisibility(View.INVISIBLE);
        loading = false;
    }

    public void loadImage(String url) {
        // While a load is pending further calls are ignored, so a second url passed before the
        // first finishes is dropped, not queued.
        if (!loading) {
            loading = true;
            progressBar.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            imageLoader.load(url, null);
        }
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Only the spinner changes; the loading flag and image visibility stay as they are, so this
     * does not let loadImage start again.
     */
    public void setLoading(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
    }
}
