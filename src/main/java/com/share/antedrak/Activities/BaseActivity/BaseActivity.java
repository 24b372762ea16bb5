package com.share.antedrak.Activities.BaseActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.share.antedrak.General.ImageBackClickListener;
import com.share.antedrak.R;
import com.share.antedrak.databinding.CustomToolbarBinding;

/**
 * Screen with the custom toolbar (title and back icon) above its content. The content is set
 * during onCreate, so a subclass can use its binding right after super.onCreate.
 */
public abstract class BaseActivity extends LangBaseActivity {

    private CustomToolbarBinding toolbarBinding;

    /**
     * Builds the content and assigns the subclass binding. Used when getLayoutResource is 0.
     */
    protected abstract View getLayoutView();

    protected abstract String getToolBarTitle();

    protected abstract boolean isTransParentStatus();

    protected abstract boolean isShowBack();

    protected abstract int getLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbarBinding = CustomToolbarBinding.inflate(getLayoutInflater(), root, true);
        View content = getLayoutResource() != 0
                ? getLayoutInflater().inflate(getLayoutResource(), root, false)
                : getLayoutView();
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        setTxtTitle(getToolBarTitle());
        if (isShowBack()) {
            toolbarBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        }
        if (isTransParentStatus()) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * The toolbar back icon reports its taps here.
     */
    protected void OnImgBackItemClickListener(ImageBackClickListener listener) {
        toolbarBinding.toolbar.setNavigationOnClickListener(v -> listener.onItemClick());
    }

    protected void setTxtTitle(String title) {
        toolbarBinding.txtTitle.setText(title);
    }
}
