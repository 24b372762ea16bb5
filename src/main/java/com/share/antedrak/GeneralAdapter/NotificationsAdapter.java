/*
 * Lists notifications with an icon, relative time, title and message, and adds a paged loading
 * row: a null entry in the list is drawn as an indeterminate progress bar. The constructor hooks a
 * scroll listener on a LinearLayoutManager that asks OnLoadMoreListener for more once the last
 * visible row is within five of the end, then stays quiet until setLoaded() is called. Rows whose
 * type is not UsersNotification also show a status label whose text and colour come from the type,
 * and taps on those rows are reported through OnItemClickListener.
 */
package com.share.antedrak.GeneralAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.marlonlom.utilities.timeago.TimeAgo;
import com.github.marlonlom.utilities.timeago.TimeAgoMessages;
import com.share.antedrak.General.OnLoadMoreListener;
import com.share.antedrak.Models.Notification;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.PreferenceClass;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.LayoutNotificationBinding;
import com.share.antedrak.databinding.LayoutProgressBarBinding;

import java.util.List;
import java.util.Locale;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Notification> mList;
    private final Activity context;
    private OnItemClickListener onItemClickListener;
    /**
     * Supplies the language tag used to localise the relative times.
     */
    private PreferenceClass preferenceClass;

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isLoading;
    /**
     * visibleThreshold is how close to the end, in rows, the last visible item must get before
     * more is requested.
     */
    private int visibleThreshold = 5, lastVisibleItem, totalItemCount;

    public interface OnItemClickListener {
        void onItemClick(View view, int action, int position, Notification notification);
    }

    private class MainViewHolder extends RecyclerView.ViewHolder {
        private LayoutNotificationBinding binding;

        public MainViewHolder(LayoutNotificationBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            this.binding.getRoot().setOnClickListener(v -> {
                // Rows of type "UsersNotification" report no taps. Every other type reports action
                // 0 with the position at click time. A tap while the list is changing has no
                // position and is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                if (!mList.get(getAdapterPosition()).getType().equals("UsersNotification")) {
                    onItemClickListener.onItemClick(v, 0, getAdapterPosition(), mList.get(getAdapterPosition()));
                }
            });
        }
    }

    public NotificationsAdapter(Activity context, List<Notification> mList, RecyclerView recyclerView) {
        this.context = context;
        this.mList = mList;
        preferenceClass = new PreferenceClass(context);

        // Paging works only with a LinearLayoutManager; any other layout manager gets no scroll
        // listener and never triggers onLoadMore.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: with 20 items and last visible position 15, 20 <= 20 holds and more
                    // are requested; at position 14 it is 20 <= 19 and nothing happens. The flag
                    // is set even with no listener registered, so requests stay blocked until
                    // setLoaded().
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        isLoading = true;
                    }
                }
            });
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Must be called once a page has been handled, otherwise onLoadMore is never called again.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading footer; to show the spinner the list holds null at that
        // position.
        return mList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            LayoutNotificationBinding binding = LayoutNotificationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MainViewHolder(binding);
        } else {
            LayoutProgressBarBinding binding = LayoutProgressBarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolderLoading(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MainViewHolder) {
            MainViewHolder mainHolder = (MainViewHolder) holder;
            Notification notification = mList.get(position);

            StaticMethods.LoadImage(notification.getIcon(), mainHolder.binding.imgNotification, false);

            // A fresh TimeAgoMessages is built on each bind, so a change of the stored language
            // shows up on the next rebind. TimeAgo.using takes epoch millis, which getTimeMilli3
            // derives from created_at.
            TimeAgoMessages messages = new TimeAgoMessages.Builder().withLocale(Locale.forLanguageTag(preferenceClass.getLang())).build();
            String timeAgo = TimeAgo.using(StaticMethods.getTimeMilli3(notification.getCreated_at()), messages);
            mainHolder.binding.tvDate.setText(timeAgo);

            // Both branches set title and message; a UsersNotification row only hides the dash and
            // the status label.
            if (notification.getType().equals("UsersNotification")) {
                mainHolder.binding.tvDash.setVisibility(View.GONE);
                mainHolder.binding.tvStatus.setVisibility(View.GONE);

                mainHolder.binding.tvName.setText(notification.getTitle());
                mainHolder.binding.tvDetails.setText(notification.getMessage());
            } else {
                mainHolder.binding.tvDash.setVisibility(View.VISIBLE);
                mainHolder.binding.tvStatus.setVisibility(View.VISIBLE);

                mainHolder.binding.tvName.setText(notification.getTitle());
                mainHolder.binding.tvDetails.setText(notification.getMessage());
                // Visibility is set in both branches because a holder can be recycled between the
                // two kinds of row.
                changeColor(notification.getType(), mainHolder.binding.tvStatus);
            }
        } else {
            ((ViewHolderLoading) holder).binding.progress.setIndeterminate(true);
        }
    }

    /**
     * Maps a notification type to status text and colour. The default label is written first, but
     * Java still tries every case label, so it applies only to types other than the four order
     * states; for example CancelOrder gives the canceled text in the cancel colour.
     */
    private void changeColor(String type, TextView tvStatus) {
        switch (type) {
            default:
                tvStatus.setText(context.getString(R.string.add_balance));
                tvStatus.setTextColor(StaticMethods.getMyColor(context, R.color.cancel_color));
                break;
            case "AcceptOrder":
                tvStatus.setText(context.getString(R.string.accepted));
                tvStatus.setTextColor(StaticMethods.getMyColor(context, R.color.accept_color));
                break;
            case "CancelOrder":
                tvStatus.setText(context.getString(R.string.canceled));
                tvStatus.setTextColor(StaticMethods.getMyColor(context, R.color.cancel_color));
                break;
            case "CompleteOrder":
                tvStatus.setText(context.getString(R.string.completed));
                tvStatus.setTextColor(StaticMethods.getMyColor(context, R.color.complete_color));
                break;
            case "ReadyOrder":
                tvStatus.setText(context.getString(R.string.ready));
                tvStatus.setTextColor(StaticMethods.getMyColor(context, R.color.accept_color));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }
}
