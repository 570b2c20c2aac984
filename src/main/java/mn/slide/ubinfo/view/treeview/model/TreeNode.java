/*
 * Builds a tree of nodes linked both ways, with parent pointers and an ordered list of children,
 * plus per-node expanded, selected and selectable flags. A node's view holder is linked back to it
 * by setViewHolder, and that link must be set before the holder's getView() runs, because
 * getView() reads the node's value and expanded flag. The holder builds its wrapper once: the
 * node's own view on top, with an empty vertical container below it that stays visible or hidden
 * according to the expanded flag. The tree view fills that container with the children's views.
 */
package mn.slide.ubinfo.view.treeview.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One node of a tree shown by AndroidTreeView. The root holds no value and is not drawn; every
 * other node carries a value and, once shown, the view holder that draws it.
 */
public class TreeNode {
    /**
     * Zero until the node is added to a parent, so the root and any unattached node report 0.
     */
    private int id;
    /**
     * This counter only grows, so ids stay unique within one parent: the first child gets 1 and
     * the second gets 2.
     */
    private int lastChildId;
    /**
     * A null parent marks a root, so isRoot() is also true for a node not yet added anywhere.
     */
    private TreeNode parent;
    private final List<TreeNode> children = new ArrayList<>();
    private final Object value;
    private boolean selected;
    /**
     * Defaults to true; root() turns it off for the tree's top node.
     */
    private boolean selectable = true;
    private boolean expanded;
    private BaseNodeViewHolder viewHolder;
    private TreeNodeClickListener clickListener;

    public static TreeNode root() {
        TreeNode root = new TreeNode(null);
        root.setSelectable(false);
        return root;
    }

    public TreeNode(Object value) {
        this.value = value;
    }

    /**
     * Ids count from 1 within one parent, in the order children are added.
     */
    public TreeNode addChild(TreeNode child) {
        // Returns the parent, not the child, so calls chain as parent.addChild(a).addChild(b) to
        // add siblings.
        child.parent = this;
        child.id = ++lastChildId;
        children.add(child);
        return this;
    }

    public List<TreeNode> getChildren() {
        // This is a read-only view over the live list, so it reflects later additions, and
        // attempts to modify it throw UnsupportedOperationException.
        return Collections.unmodifiableList(children);
    }

    public int size() {
        return children.size();
    }

    public TreeNode getParent() {
        return parent;
    }

    public int getId() {
        return id;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isRoot() {
        return parent == null;
    }

    /**
     * The root's children are at level 1.
     */
    public int getLevel() {
        // Counts the parent links up to the top: a grandchild of the root gives 2, and the root
        // itself gives 0.
        int level = 0;
        TreeNode node = this;
        while (node.parent != null) {
            node = node.parent;
            level++;
        }
        return level;
    }

    public Object getValue() {
        return value;
    }

    public boolean isSelected() {
        // A node marked selected still reports false while it is not selectable, so a node made by
        // root() never reads as selected.
        return selectable && selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public TreeNode setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public BaseNodeViewHolder getViewHolder() {
        return viewHolder;
    }

    /**
     * Linking the holder back to this node is what lets getNodeView() find the value to draw;
     * passing null clears only this node's reference.
     */
    public TreeNode setViewHolder(BaseNodeViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        if (viewHolder != null) {
            viewHolder.node = this;
        }
        return this;
    }

    public TreeNodeClickListener getClickListener() {
        return clickListener;
    }

    public TreeNode setClickListener(TreeNodeClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public interface TreeNodeClickListener {
        void onClick(TreeNode node, Object value);
    }

    /**
     * Draws one node. getView() wraps the node's own view and, below it, the container that the
     * tree view fills with the children's views; containerStyle (a style resource) styles that
     * container, for example its indent.
     */
    public abstract static class BaseNodeViewHolder<E> {
        protected Context context;
        protected TreeNode node;
        protected int containerStyle;
        /**
         * Built by the first getView() call and reused afterwards; it is null until then, which is
         * what isInitialized() checks.
         */
        private View view;
        private LinearLayout nodeItems;

        public BaseNodeViewHolder(Context context) {
            this.context = context;
        }

        public abstract View createNodeView(TreeNode node, E value);

        /**
         * Called when the node opens (true) or closes (false).
         */
        public void toggle(boolean active) {
        }

        /**
         * The value is cast without checking to the holder's type, and node must already be set,
         * or node.getValue() throws NullPointerException.
         */
        @SuppressWarnings("unchecked")
        public View getNodeView() {
            return createNodeView(node, (E) node.getValue());
        }

        /**
         * containerStyle and the expanded flag are read only on this first build, so changing them
         * afterwards does not affect the cached view.
         */
        public View getView() {
            if (view == null) {
                LinearLayout wrapper = new LinearLayout(context);
                wrapper.setOrientation(LinearLayout.VERTICAL);
                wrapper.addView(getNodeView(), new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Uses the style resource as defStyleRes; 0 means no style.
                nodeItems = new LinearLayout(context, null, 0, containerStyle);
                nodeItems.setOrientation(LinearLayout.VERTICAL);
                nodeItems.setVisibility(node.isExpanded() ? View.VISIBLE : View.GONE);
                wrapper.addView(nodeItems, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view = wrapper;
            }
            return view;
        }

        public ViewGroup getNodeItemsView() {
            // Builds the view first, if needed, so the container exists before it is returned.
            getView();
            return nodeItems;
        }

        public boolean isInitialized() {
            return view != null;
        }

        public void setContainerStyle(int style) {
            containerStyle = style;
        }

        public TreeNode getNode() {
            return node;
        }
    }
}
