/*
 * Lists orders, one card each, with its number, branch, nested meal list, amount, tax, total and a
 * status badge, plus a paged loading row for null entries. A scroll listener on a
 * LinearLayoutManager calls OnLoadMoreListener near the end of the list and then waits for
 * setLoaded(). The order status decides the badge background and which of the reorder button, rate
 * button and pick-up countdown are shown. Pending orders start a per-row CountDownTimer kept in
 * the time label's tag. Button and row taps reach OnItemClickListener with an action code and the
 * order.
 */
package com.share.antedrak.GeneralAdapter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.share.antedrak.General.OnLoadMoreListener;
import com.share.antedrak.Models.Orders;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.Constants;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.LayoutOrderBinding;
import com.share.antedrak.databinding.LayoutProgressBarBinding;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class OrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Orders> mList;
    private final Activity context;
    private OnItemClickListener onItemClickListener;


    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isLoading;
    /**
     * visibleThreshold is the number of rows from the end at which the next page is requested.
     */
    private int visibleThreshold = 5, lastVisibleItem, totalItemCount;

    public interface OnItemClickListener {
        void onItemClick(View view, int action, int position, Orders orders);
    }

    private class MainViewHolder extends RecyclerView.ViewHolder {
        private LayoutOrderBinding binding;

        public MainViewHolder(LayoutOrderBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            // Action codes: 10 rate, 11 reorder, 0 row tap. The position is read at click time, so
            // it follows later inserts and removals; a tap while the list is changing has none and
            // is ignored.
            this.binding.btnRateOrder.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(v, Constants.ITEM_RATE, getAdapterPosition(), mList.get(getAdapterPosition()));
            });
            this.binding.btnReorder.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(v, Constants.ITEM_REORDER, getAdapterPosition(), mList.get(getAdapterPosition()));
            });
            this.binding.getRoot().setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(v, 0, getAdapterPosition(), mList.get(getAdapterPosition()));
            });
        }
    }

    public OrdersAdapter(Activity context, List<Orders> mList, RecyclerView recyclerView) {
        this.context = context;
        this.mList = mList;

        // Without a LinearLayoutManager no scroll listener is added and paging never starts.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // isLoading blocks further requests until setLoaded() is called.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        // The flag is set only when a listener exists, so a listener registered
                        // later is still called on the next scroll. Example: 30 items with last
                        // visible position 25 gives 30 <= 30 and one request.
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                            isLoading = true;
                        }
                    }
                }
            });
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoaded() {
        isLoading = false;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are the loading footer.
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
            LayoutOrderBinding binding = LayoutOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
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
            Orders orders = mList.get(position);
            // The heading is the pickup label followed by the order's uuid.
            mainHolder.binding.tvNumber.setText(context.getString(R.string.pickup) + " " + orders.getUuid());
            mainHolder.binding.tvPlaceName.setText(orders.getBranch().getName());

            // A new OrderFoodsAdapter is made on every bind, wrapping this order's own meal list,
            // so a recycled card shows only the new order's meals.
            OrderFoodsAdapter orderFoodsAdapter = new OrderFoodsAdapter(context, orders.getMeals());
            mainHolder.binding.rvOrderItems.setAdapter(orderFoodsAdapter);
            mainHolder.binding.rvOrderItems.setHasFixedSize(true);

            mainHolder.binding.tvOrder.setText(orders.getAmount() + StaticMethods.getRial(context));
            mainHolder.binding.tvVat.setText(orders.getTax() + " %");
            // getTotal() is parsed with Double.valueOf, so it must hold a number; a non-numeric
            // value throws NumberFormatException during the bind.
            mainHolder.binding.tvTotal.setText(StaticMethods.decimalNumber(Double.valueOf(orders.getTotal()), 3) + StaticMethods.getRial(context));

            mainHolder.binding.tvOrder.setText(orders.getAmount() + StaticMethods.getRial(context));
            mainHolder.binding.tvStatus.setText(orders.getStatus_name());

            // Every branch sets the visibility of all three views, which a recycled card needs so
            // it does not keep another status's buttons. Pending shows the countdown only,
            // accepted or ready shows none, completed shows reorder and rate, and any other status
            // shows reorder only.
            switch (orders.getStatus()) {
                case Constants.ORDER_PENDING:
                    mainHolder.binding.tvStatus.setBackgroundResource(R.drawable.bg_order_pending);
                    mainHolder.binding.btnReorder.setVisibility(View.GONE);
                    mainHolder.binding.btnRateOrder.setVisibility(View.GONE);
                    mainHolder.binding.tvTime.setVisibility(View.VISIBLE);

                    startCounter(mainHolder.binding.tvTime, orders.getPick_up_time());
                    break;
                case Constants.ORDER_ACCEPTED:
                case Constants.ORDER_READY:
                    mainHolder.binding.tvStatus.setBackgroundResource(R.drawable.bg_order_accepted);
                    mainHolder.binding.btnReorder.setVisibility(View.GONE);
                    mainHolder.binding.btnRateOrder.setVisibility(View.GONE);
                    mainHolder.binding.tvTime.setVisibility(View.GONE);
                    break;
                case Constants.ORDER_COMPLETED:
                    mainHolder.binding.tvStatus.setBackgroundResource(R.drawable.bg_order_complete);
                    mainHolder.binding.btnReorder.setVisibility(View.VISIBLE);
                    mainHolder.binding.btnRateOrder.setVisibility(View.VISIBLE);
                    mainHolder.binding.tvTime.setVisibility(View.GONE);
                    break;
                default:
                    mainHolder.binding.tvStatus.setBackgroundResource(R.drawable.bg_order_canceled);
                    mainHolder.binding.btnReorder.setVisibility(View.VISIBLE);
                    mainHolder.binding.btnRateOrder.setVisibility(View.GONE);
                    mainHolder.binding.tvTime.setVisibility(View.GONE);
                    break;
            }
        } else {
            ((ViewHolderLoading) holder).binding.progress.setIndeterminate(true);
        }
    }

    private void startCounter(TextView tvTimer, String pickUpTimer) {
        // Milliseconds left until pick-up, from both times parsed by getTimeMilli; a pick-up time
        // in the past gives zero or less.
        long remain = StaticMethods.getTimeMilli(pickUpTimer) - StaticMethods.getTimeMilli(StaticMethods.getTimeNowDate());
        Log.v("Timeer", remain + "");

        // Ticks once a second until the pick-up time. The row's previous countdown, kept in the
        // label's tag, is stopped first, so a recycled row shows only this order's time.
        if (tvTimer.getTag() instanceof CountDownTimer) ((CountDownTimer) tvTimer.getTag()).cancel();
        // Example: 3,725,000 ms left gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5
        // seconds, shown as 01:02:05. The timer is started before it is stored, and the tag keeps
        // it reachable for the next cancel.
        tvTimer.setTag(new CountDownTimer(remain, 1000) {
            public void onTick(long millisUntilFinished) {
                tvTimer.setText(String.format(Locale.UK, "%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Nothing runs at the end, so the label keeps the last tick's text.
            public void onFinish() {
            }
        }.start());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }
}
