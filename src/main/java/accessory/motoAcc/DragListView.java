/*
 * A ListView whose rows can be dragged to reorder a StringListAdapter's strings. A down touch on a
 * row containing the view set through setDragViewId snapshots the row into a non-touchable window
 * overlay at the row's screen position. While that overlay exists, onTouchEvent moves it with the
 * finger, moves the dragged string whenever the finger enters another row, scrolls near the top
 * and bottom thirds, and keeps the row beneath hidden. Release or cancel removes the overlay.
 */
package accessory.motoAcc;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

public class DragListView extends ListView {

    private int dragViewId;

    private WindowManager windowManager;
    private WindowManager.LayoutParams dragLayoutParams;
    private ImageView dragView;

    private int dragPosition;        // 拖动项的位置
    private int lastY;               // 上一次触摸的y坐标
    private int rawOffset;           // 实际手指y坐标与屏幕顶端距离的差值
    private int itemOffset;          // 手指y坐标点距离该条项顶端的距离


    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragListView(Context context) {
        super(context);
    }

    public void setDragViewId(int id) {
        dragViewId = id;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            int rawy = (int) ev.getRawY();

            dragPosition = pointToPosition(x, y);
            if (dragPosition == AdapterView.INVALID_POSITION) {
                return super.onInterceptTouchEvent(ev);
            }

            ViewGroup item = (ViewGroup) getChildAt(dragPosition - getFirstVisiblePosition());

            // Example: finger at list y 250 on a row whose top is 200, with raw y 400, gives
            // rawOffset 150 and itemOffset 50.
            rawOffset = rawy - y;
            itemOffset = y - item.getTop();

            if (item.findViewById(dragViewId) != null) {
                // 左侧区域的按下直接拦截
                if (x <= 85) {
                    return true;
                }
                // 把点击的item截屏保存
                item.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(item.getDrawingCache());
                item.setDrawingCacheEnabled(false);

                // 显示截屏图像
                dragLayoutParams = new WindowManager.LayoutParams();
                dragLayoutParams.gravity = Gravity.TOP;
                dragLayoutParams.x = 0;
                // With those numbers, 250 - 50 + 150 = 350, the row's top on screen, so the
                // overlay lands exactly over the row.
                dragLayoutParams.y = y - itemOffset + rawOffset;
                dragLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                dragLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // FLAG_NOT_TOUCHABLE lets touches pass through the overlay, so this list keeps
                // receiving the drag events.
                dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                dragLayoutParams.windowAnimations = 0;

                ImageView imgView = new ImageView(getContext());
                imgView.setImageBitmap(bitmap);
                windowManager = (WindowManager) getContext().getSystemService(
                        Context.WINDOW_SERVICE);
                windowManager.addView(imgView, dragLayoutParams);
                dragView = imgView;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragView == null) {
            return super.onTouchEvent(ev);
        }

        int y = (int) ev.getY();
        switch(ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // topY is where the dragged row's top would sit in list coordinates; the overlay
                // follows only while that stays between 0 and the top of the last visible child.
                int topY = y - itemOffset;

                // 拖动图像到最底下时，避免超出屏幕
                if (dragView != null && topY >= 0
                        && topY <= getChildAt(getChildCount() - 1).getTop()) {
                    dragLayoutParams.alpha = 0.8f;
                    dragLayoutParams.y = y - itemOffset + rawOffset;
                    windowManager.updateViewLayout(dragView, dragLayoutParams);
                }

                // 子项互换
                int tempPosition = pointToPosition(0, y);
                if (tempPosition != INVALID_POSITION) {
                    if (dragPosition != tempPosition) {
                        // Requires a StringListAdapter. Example: items A, B, C dragged from 0 to
                        // 1: removing A leaves B, C, and inserting at 1 gives B, A, C.
                        StringListAdapter adapter = (StringListAdapter) getAdapter();
                        String dragItem = adapter.items.get(dragPosition);
                        adapter.items.remove(dragItem);
                        adapter.items.add(tempPosition, dragItem);
                        adapter.notifyDataSetChanged();

                        // The row left behind is shown again and the row now holding the dragged
                        // string is hidden, since the overlay stands in for it.
                        getChildAt(dragPosition - getFirstVisiblePosition()).setVisibility(View.VISIBLE);
                        getChildAt(tempPosition - getFirstVisiblePosition()).setVisibility(View.INVISIBLE);
                    }
                    dragPosition = tempPosition;
                }

                // 上拉或下拉ListView的实现
                View view = getChildAt(dragPosition - getFirstVisiblePosition());
                // dist is positive when the finger moves up. Moving up in the top third, or down
                // in the bottom third, shifts the dragged row's top by dist and scrolls toward the
                // finger; for a 900 px list the zones are below 300 and above 600.
                int dist = lastY - y;
                if ((y < this.getHeight() / 3 && y < lastY) ||
                        (y > this.getHeight() / 3 * 2 && y > lastY)) {
                    this.setSelectionFromTop(dragPosition, view.getTop() + dist);
                }

                lastY = y;
                // Hidden again on every move, so the row under the overlay stays invisible after
                // any swap or scroll.
                getChildAt(dragPosition - getFirstVisiblePosition()).setVisibility(View.INVISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The overlay is removed on release or cancel, and the hidden row is shown again.
                if (dragView != null) {
                    windowManager.removeView(dragView);
                    dragView = null;
                }
                getChildAt(dragPosition - getFirstVisiblePosition()).setVisibility(View.VISIBLE);
                break;
        }

        // Every event is consumed while dragging, so the ListView's own scrolling and clicks do
        // not run.
        return true;
    }

}
