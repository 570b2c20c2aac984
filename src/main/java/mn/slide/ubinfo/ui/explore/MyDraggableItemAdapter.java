package mn.slide.ubinfo.ui.explore;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.news.CategoryOrder;

/**
 * The categories of the sort screen, one row each, moved by dragging the row's handle. A drop
 * moves the entry in the provider, whose order SortActivity then sends.
 */
public class MyDraggableItemAdapter extends RecyclerView.Adapter<MyDraggableItemAdapter.MyViewHolder>
        implements DraggableItemAdapter<MyDraggableItemAdapter.MyViewHolder> {

    private final ExampleDataProvider mProvider;

    public MyDraggableItemAdapter(ExampleDataProvider dataProvider) {
        mProvider = dataProvider;
        // The drag manager needs stable ids to follow a row while it moves.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return mProvider.getItem(position).getId();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_draggable, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CategoryOrder item = mProvider.getItem(position);
        holder.mTextView.setText(item.getName());
        // The row being dragged is tinted so it stands out from the rest.
        if ((holder.getDragStateFlags() & DraggableItemConstants.STATE_FLAG_IS_ACTIVE) != 0) {
            holder.mContainer.setBackgroundColor(Color.argb(40, 0, 0, 0));
        } else {
            holder.mContainer.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        return mProvider.getCount();
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        mProvider.moveItem(fromPosition, toPosition);
    }

    /**
     * A drag starts only on the handle. x and y are in the row's coordinates, so the handle's
     * parents' offsets inside the row are taken off first.
     */
    @Override
    public boolean onCheckCanStartDrag(MyViewHolder holder, int position, int x, int y) {
        int offsetX = 0;
        int offsetY = 0;
        View parent = (View) holder.mDragHandle.getParent();
        while (parent != null && parent != holder.itemView) {
            offsetX += parent.getLeft() + (int) (parent.getTranslationX() + 0.5f);
            offsetY += parent.getTop() + (int) (parent.getTranslationY() + 0.5f);
            parent = (View) parent.getParent();
        }
        return ViewUtils.hitTest(holder.mDragHandle, x - offsetX, y - offsetY);
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(MyViewHolder holder, int position) {
        // No range: any row can go anywhere.
        return null;
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {
        notifyDataSetChanged();
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        notifyDataSetChanged();
    }

    static class MyViewHolder extends AbstractDraggableItemViewHolder {
        View mContainer;
        ImageView mDragHandle;
        TextView mTextView;

        MyViewHolder(View v) {
            super(v);
            mContainer = v.findViewById(R.id.container);
            mDragHandle = v.findViewById(R.id.drag_handle);
            mTextView = v.findViewById(android.R.id.text1);
        }
    }
}
