package mn.slide.ubinfo.view.treeview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import mn.slide.ubinfo.view.treeview.model.TreeNode;

/**
 * Draws a TreeNode tree in a vertical scroll view. The root is not drawn; its children are the
 * first rows. A tap on a node calls the node's click listener (or the default one) and then opens
 * or closes the node; children's views are made when their parent first opens. Nodes without a
 * view holder of their own get one of the default holder class, made with (Context).
 */
public class AndroidTreeView {

    private final Context mContext;
    private final TreeNode mRoot;
    private Class<? extends TreeNode.BaseNodeViewHolder> defaultViewHolderClass;
    private TreeNode.TreeNodeClickListener nodeClickListener;
    private int containerStyle = 0;
    private boolean mUseDefaultAnimation = false;

    public AndroidTreeView(Context context, TreeNode root) {
        mContext = context;
        mRoot = root;
    }

    public void setDefaultAnimation(boolean defaultAnimation) {
        this.mUseDefaultAnimation = defaultAnimation;
    }

    public void setDefaultContainerStyle(int style) {
        containerStyle = style;
    }

    public void setDefaultViewHolder(Class<? extends TreeNode.BaseNodeViewHolder> viewHolder) {
        defaultViewHolderClass = viewHolder;
    }

    public void setDefaultNodeClickListener(TreeNode.TreeNodeClickListener listener) {
        nodeClickListener = listener;
    }

    public View getView() {
        ScrollView scrollView = new ScrollView(mContext);
        scrollView.setFillViewport(true);
        LinearLayout rootItems = new LinearLayout(mContext, null, 0, containerStyle);
        rootItems.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(rootItems, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRoot.setExpanded(true);
        for (TreeNode child : mRoot.getChildren()) {
            addNode(rootItems, child);
            if (child.isExpanded()) {
                expandNode(child, false);
            }
        }
        return scrollView;
    }

    /**
     * Opens every ancestor of the node from the top down, then the node itself; with
     * includeSubnodes its whole subtree opens too.
     */
    public void expandNodeIncludingParents(TreeNode node, boolean includeSubnodes) {
        TreeNode parent = node.getParent();
        if (parent != null && parent != mRoot) {
            expandNodeIncludingParents(parent, false);
        }
        expandNode(node, includeSubnodes);
    }

    private void toggleNode(TreeNode node) {
        if (node.isExpanded()) {
            collapseNode(node);
        } else {
            expandNode(node, false);
        }
    }

    private void expandNode(TreeNode node, boolean includeSubnodes) {
        node.setExpanded(true);
        if (node == mRoot) {
            return;
        }
        TreeNode.BaseNodeViewHolder holder = getViewHolderForNode(node);
        ViewGroup items = holder.getNodeItemsView();
        items.removeAllViews();
        holder.toggle(true);
        for (TreeNode child : node.getChildren()) {
            addNode(items, child);
            if (child.isExpanded() || includeSubnodes) {
                expandNode(child, includeSubnodes);
            }
        }
        items.setVisibility(View.VISIBLE);
        if (mUseDefaultAnimation) {
            items.setAlpha(0f);
            items.animate().alpha(1f).setDuration(200).start();
        }
    }

    private void collapseNode(TreeNode node) {
        node.setExpanded(false);
        TreeNode.BaseNodeViewHolder holder = getViewHolderForNode(node);
        holder.toggle(false);
        holder.getNodeItemsView().setVisibility(View.GONE);
    }

    private void addNode(ViewGroup container, final TreeNode node) {
        TreeNode.BaseNodeViewHolder holder = getViewHolderForNode(node);
        ViewGroup nodeView = (ViewGroup) holder.getView();
        if (nodeView.getParent() != null) {
            ((ViewGroup) nodeView.getParent()).removeView(nodeView);
        }
        container.addView(nodeView);
        // The holder's own row is the first child; below it sits the children's container.
        nodeView.getChildAt(0).setOnClickListener(v -> {
            if (node.getClickListener() != null) {
                node.getClickListener().onClick(node, node.getValue());
            } else if (nodeClickListener != null) {
                nodeClickListener.onClick(node, node.getValue());
            }
            toggleNode(node);
        });
    }

    private TreeNode.BaseNodeViewHolder getViewHolderForNode(TreeNode node) {
        TreeNode.BaseNodeViewHolder holder = node.getViewHolder();
        if (holder == null) {
            try {
                holder = defaultViewHolderClass.getConstructor(Context.class).newInstance(mContext);
            } catch (Exception e) {
                throw new RuntimeException("Could not instantiate class " + defaultViewHolderClass, e);
            }
            node.setViewHolder(holder);
        }
        if (!holder.isInitialized() && containerStyle != 0) {
            holder.setContainerStyle(containerStyle);
        }
        return holder;
    }
}
