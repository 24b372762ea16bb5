/*
 * Shows the user's notifications in a paged, pull-to-refresh list and opens order details for the
 * ones that have them. onCreate asks NotificationActivityPresenter for page 1, and the presenter
 * answers through the NotificationActivityView callbacks. onSuccessResult merges each page into
 * the one list the adapter holds, and onFinishRequest clears the loading indicators. The page
 * field is shared by the refresh listener, the load-more listener and onSuccessResult, which uses
 * it to decide whether a result replaces the list or extends it.
 */
package com.share.antedrak.Activities.NotificationActivity.View;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.share.antedrak.Activities.BaseActivity.BaseActivity;
import com.share.antedrak.Activities.NotificationActivity.Presenter.NotificationActivityPresenter;
import com.share.antedrak.Activities.PickupDetailsActivity.View.PickupDetailsActivity;
import com.share.antedrak.GeneralAdapter.NotificationsAdapter;
import com.share.antedrak.Models.Notification;
import com.share.antedrak.NetworkUtility.ApiConstants;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ActivityNotificationBinding;
import com.share.antedrak.databinding.ContentLoadingAndNoDataBinding;

import java.util.ArrayList;

public class NotificationActivity extends BaseActivity implements NotificationActivityView {
    private ActivityNotificationBinding binding;
    private ContentLoadingAndNoDataBinding loadingBinding;
    private Activity mActivity;
    private NotificationActivityPresenter presenter;
    private NotificationsAdapter notificationsAdapter;
    private ArrayList<Notification> notificationArrayList;
    /**
     * Number of the page most recently requested; it starts at 1 and is set back to 1 on refresh.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ini must run before the first request because it creates the presenter and the list that
        // results are added to.
        ini();
        presenter.getMyNotifications(page, false);
    }

    private void ini() {
        mActivity = this;
        OnImgBackItemClickListener(this::finish);
        presenter = new NotificationActivityPresenter(mActivity, this);
        iniAdapters();
        iniItems();
    }

    private void iniItems() {
        binding.swipeRefresh.setOnRefreshListener(() -> {
            page = 1;
            // The list is emptied and the adapter notified before page 1 is requested again, and
            // the progress view is shown in place of the no-data text.
            notificationArrayList.clear();
            notificationsAdapter.notifyDataSetChanged();
            loadingBinding.progress.setVisibility(View.VISIBLE);
            loadingBinding.txtNoData.setVisibility(View.GONE);
            presenter.getMyNotifications(page, false);
        });
    }

    private void iniAdapters() {
        notificationArrayList = new ArrayList<>();
        // The adapter gets the same ArrayList instance this activity edits, so every change to
        // notificationArrayList below is followed by a notify call.
        notificationsAdapter = new NotificationsAdapter(mActivity, notificationArrayList, binding.rvItems);
        binding.rvItems.setAdapter(notificationsAdapter);
        binding.rvItems.setHasFixedSize(true);

        notificationsAdapter.setOnItemClickListener((view, pos, type, model) -> {
            //---------Open item details---------------------------------------------------------//
            if (!model.getType().equals("UsersNotification") && !model.getType().equals("AddNewBalance")) {
                Bundle bundle = new Bundle();
                bundle.putInt("ITEM_ID", model.getOthers().getId());
                StaticMethods.openActivityWithData(mActivity, PickupDetailsActivity.class, bundle, false);
            }

        });
    }

    @Override
    public void onSuccessResult(ResponseObject responseObject, ArrayList<Notification> notificationArrayList) {
        // On page 1 the incoming items replace the list; on later pages they are appended, so page
        // 1 with 3 items followed by page 2 with 2 leaves 5.
        if (page == 1) {
            this.notificationArrayList.clear();
        }
        this.notificationArrayList.addAll(notificationArrayList);
        notificationsAdapter.notifyDataSetChanged();
        // The empty-state text appears only when the merged list holds nothing.
        loadingBinding.txtNoData.setVisibility(this.notificationArrayList.size() == 0 ? View.VISIBLE : View.GONE);
        // The load-more listener is set only once at least ApiConstants.PAGING_COUNT items are
        // held, so a shorter first page leaves no trigger for page 2.
        if (this.notificationArrayList.size() >= ApiConstants.PAGING_COUNT) {
            notificationsAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
                if (mActivity != null) {
                    // A null entry is appended and its insertion notified before the next page is
                    // requested; onFinishRequest removes the last entry again when isMore is true.
                    // The 700 ms delay runs on a Handler bound to the current thread's looper.
                    this.notificationArrayList.add(null);
                    notificationsAdapter.notifyItemInserted(this.notificationArrayList.size() - 1);
                    // ++page advances the field before the call, so the request and the later
                    // onSuccessResult both see the new page number.
                    presenter.getMyNotifications(++page, true);
                }
            }, 700));

        }
    }

    @Override
    public void onFailedResult(String message) {
        loadingBinding.txtNoData.setVisibility(View.VISIBLE);
        loadingBinding.txtNoData.setText(message);
    }

    @Override
    public void onFinishRequest(boolean isMore) {
        binding.swipeRefresh.setRefreshing(false);
        loadingBinding.txtNoData.setVisibility(View.GONE);
        loadingBinding.progress.setVisibility(View.GONE);

        // With isMore, the trailing entry is dropped only when the list holds more than one
        // element. For example, a null after 10 items gives size 11: index 10 is removed and
        // notifyItemRemoved(10) uses the new size. setLoaded is called only on this path.
        if (isMore && notificationArrayList.size() - 1 > 0) {
            notificationArrayList.remove(notificationArrayList.size() - 1);
            notificationsAdapter.notifyItemRemoved(notificationArrayList.size());
            notificationsAdapter.setLoaded();
        }
    }

    @Override
    protected View getLayoutView() {
        // binding and loadingBinding are assigned only here, so the views used in ini depend on
        // this method having run first.
        binding = ActivityNotificationBinding.inflate(getLayoutInflater());
        loadingBinding = binding.loadingContent;
        return binding.getRoot();
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected boolean isShowBack() {
        return true;
    }

    @Override
    protected boolean isTransParentStatus() {
        return false;
    }

    @Override
    protected String getToolBarTitle() {
        return getString(R.string.notifications);
    }
}
