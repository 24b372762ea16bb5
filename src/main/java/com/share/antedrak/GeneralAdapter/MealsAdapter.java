/*
 * Shows a paged list of meals with plus and minus controls that edit each meal's quantity in place
 * and report every change. A null entry in the list stands for a loading row: getItemViewType maps
 * it to a progress holder, and real entries map to a meal holder. When built with a RecyclerView
 * whose layout manager is linear, a scroll listener asks onLoadMoreListener for more items near
 * the end. It then blocks further requests until setLoaded is called. Quantities live on the Meals
 * objects themselves, so changes survive rebinds and are seen by whoever holds the list.
 */
package com.share.antedrak.GeneralAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.share.antedrak.General.OnLoadMoreListener;
import com.share.antedrak.Models.Meals;
import com.share.antedrak.Utilities.Constants;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.LayoutProductItemBinding;
import com.share.antedrak.databinding.LayoutProgressBarBinding;

import java.util.List;

public class MealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity context;
    private final List<Meals> mList;
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * True from a load request until setLoaded; stops repeated requests while the user keeps
     * scrolling.
     */
    private boolean isLoading;
    /**
     * How many rows from the end the next page is requested.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    private MealsAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(MealsAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MealsAdapter(Activity context, List<Meals> mList) {
        this.context = context;
        this.mList = mList;
    }

    public MealsAdapter(Activity context, List<Meals> mList, RecyclerView recyclerView) {
        this.context = context;
        this.mList = mList;
        // Other layout managers get no scroll listener, so this constructor then pages nothing,
        // and the two-argument constructor never pages.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: 20 items with last visible position 15 gives 20 <= 15 + 5, so a
                    // load starts; at position 14 it does not.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // This is set even with no listener registered, so no request fires until
                        // setLoaded is called.
                        isLoading = true;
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

    @Override
    public int getItemViewType(int position) {
        // A null entry selects the progress row; any non-null meal selects the item row.
        return mList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @NonNull
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            LayoutProductItemBinding binding = LayoutProductItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MealsAdapter.MainViewHolder(binding);
        } else {
            LayoutProgressBarBinding binding = LayoutProgressBarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolderLoading(binding);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof MainViewHolder) {
            MainViewHolder mainViewHolder = (MainViewHolder) holder;
            Meals meals = mList.get(position);
            mainViewHolder.binding.tvProductName.setText(meals.getName());
            // Shows the base price only, without addons or quantity.
            mainViewHolder.binding.tvProductPrice.setText(meals.getPrices().getPrice() + StaticMethods.getRial(context));
            StaticMethods.LoadImage(meals.getImage(), mainViewHolder.binding.imgProduct,false);
            // The counter and minus button show only for a positive quantity, so a recycled holder
            // is reset to this meal's state.
            if (meals.getQuantity() > 0) {
                mainViewHolder.binding.tvCounter.setVisibility(View.VISIBLE);
                mainViewHolder.binding.imgMinus.setVisibility(View.VISIBLE);
                mainViewHolder.binding.tvCounter.setText("" + meals.getQuantity());
            } else {
                mainViewHolder.binding.tvCounter.setVisibility(View.GONE);
                mainViewHolder.binding.imgMinus.setVisibility(View.GONE);
            }
            mainViewHolder.binding.imgPlus.setOnClickListener(view -> {
                // Ignores taps while the row is being removed or rebound and has no position.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                int counter = meals.getQuantity();
                counter += 1;
                // The first add from zero reports code 1, and later adds report
                // Constants.CART_PLUS. The listener runs before setQuantity, so the meal passed
                // still holds the old count while qun carries the new one, e.g. 2 becomes qun 3.
                if (meals.getQuantity() == 0) {
                    onItemClickListener.onItemClick(view, 1, holder.getAdapterPosition(),counter,mList.get(holder.getAdapterPosition()));
                }else {
                    onItemClickListener.onItemClick(view, Constants.CART_PLUS, holder.getAdapterPosition(),counter,mList.get(holder.getAdapterPosition()));

                }
                // The count is stored on the meal itself, so a later rebind shows it.
                meals.setQuantity(counter);

                mainViewHolder.binding.tvCounter.setText("" + counter);
                mainViewHolder.binding.tvCounter.setVisibility(View.VISIBLE);
                mainViewHolder.binding.imgMinus.setVisibility(View.VISIBLE);
            });
            mainViewHolder.binding.imgMinus.setOnClickListener(view -> {
                // Unlike the plus handler, this one saves the quantity before the listener runs.
                int counter = meals.getQuantity();
                counter -= 1;
                    meals.setQuantity(counter);
                    mainViewHolder.binding.tvCounter.setText("" + counter);
                // Reaching zero hides the controls and reports Constants.ITEM_DELETE; otherwise it
                // reports Constants.CART_MINUS with the lower count. For example, 1 goes to 0 and
                // reports a delete.
                if (counter == 0) {
                    mainViewHolder.binding.tvCounter.setVisibility(View.GONE);
                    mainViewHolder.binding.imgMinus.setVisibility(View.GONE);
                    onItemClickListener.onItemClick(view, Constants.ITEM_DELETE, holder.getAdapterPosition(),counter,meals);

                }else {
                    onItemClickListener.onItemClick(view, Constants.CART_MINUS, holder.getAdapterPosition(),counter,meals);

                }
            });
            // With a single entry binding.view is hidden; with more entries it shows on every row.
            if (mList.size() == 1) {
                mainViewHolder.binding.view.setVisibility(View.GONE);
            } else {
                mainViewHolder.binding.view.setVisibility(View.VISIBLE);
            }
        } else {
            ((ViewHolderLoading) holder).binding.progress.setIndeterminate(true);
        }

    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();

        } else {
            return 0;
        }
    }


    private class MainViewHolder extends RecyclerView.ViewHolder {
        private LayoutProductItemBinding binding;

        public MainViewHolder(@NonNull LayoutProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    public interface OnItemClickListener {
        /**
         * qun is the quantity after the change; viewType is 1, Constants.CART_PLUS,
         * Constants.CART_MINUS or Constants.ITEM_DELETE.
         */
        void onItemClick(View view, int viewType, int pos, int qun, Meals meals);
    }
}
