/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with a numeric id, an
 * optional command handler and an optional argument class. The static initializer builds one
 * instance per standard action id, from the power-of-two ids to the android.R.id action ids, and
 * keeps nine of them in shared constants. Where a platform constant needs a newer SDK, the
 * initializer passes null and the constructor builds a plain action from the id instead. Equality
 * and hashing depend only on the wrapped action. getId and toString read the action back through a
 * cast.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeActionInfo {
    /**
     * Shared instances taken from the static block entries with the matching ids. equals compares
     * wrapped actions rather than references, so a separately built instance for the same action
     * also matches them.
     */
    public static final NodeActionInfo clickAction;
    public static final NodeActionInfo scrollForwardAction;
    public static final NodeActionInfo scrollBackwardAction;
    public static final NodeActionInfo setTextAction;
    public static final NodeActionInfo copyAction;
    public static final NodeActionInfo pasteAction;
    public static final NodeActionInfo scrollUpAction;
    public static final NodeActionInfo scrollDownAction;
    public static final NodeActionInfo setProgressAction;

    /**
     * Id given at construction. toString names the action from this field, while getId reads the
     * id from the wrapped platform action instead.
     */
    public final int actionId;

    /**
     * Never null after construction: it holds either the platform action passed in or one built
     * from the id and label. It is typed Object, but getId and toString cast it to
     * AccessibilityAction, so any other object passed to the full constructor fails there.
     */
    public final Object action;

    /**
     * Stays null for every instance the static block creates.
     */
    public final ActionCommand commandHandler;

    /**
     * Argument class tied to the action, or null when it takes none. For example, the
     * scroll-to-position entry carries ScrollToPositionArguments.
     */
    public final Class commandClass;

    /**
     * Builds an unlabeled action for an id that takes arguments, such as the two granularity moves
     * with MoveAtGranularityArguments.
     */
    public NodeActionInfo(Class cls, int i) {
        this(null, i, null, null, cls);
    }

    /**
     * Builds an action with an optional label and no argument class. The static block passes a
     * null label for each of these.
     */
    public NodeActionInfo(int i, String str) {
        this(null, i, str, null, null);
    }

    /**
     * When obj is null, a new AccessibilityAction is made from the id and label. Below Q, for
     * example, the page-up entry wraps new
     * AccessibilityAction(android.R.id.accessibilityActionPageUp, null) instead of ACTION_PAGE_UP.
     * When obj is given, str is ignored.
     */
    public NodeActionInfo(Object obj, int i, String str, ActionCommand command, Class cls) {
        this.actionId = i;
        this.commandHandler = command;
        if (obj == null) {
            this.action = new android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction(i, str);
        } else {
            this.action = obj;
        }
        this.commandClass = cls;
    }

    /**
     * Returns the wrapped action's own id, not actionId. For entries built from a platform
     * constant, the two values come from separate sources.
     */
    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getId();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof NodeActionInfo)) {
            return false;
        }
        NodeActionInfo nodeActionInfo = (NodeActionInfo) o;
        Object otherAction = nodeActionInfo.action;
        if (this.action == null) {
            if (otherAction != null) {
                return false;
            }
        } else if (!this.action.equals(otherAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.action;
        if (obj != null) {
            return obj.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        String actionName = NodeInfoCompat.actionSymbolicName(this.actionId);
        if (actionName.equals("ACTION_UNKNOWN") && ((AccessibilityNodeInfo.AccessibilityAction) this.action).getLabel() != null) {
            actionName = ((AccessibilityNodeInfo.AccessibilityAction) this.action).getLabel().toString();
        }
        sb.append(actionName);
        return sb.toString();
    }

    static {
        // Ids 1 through 2097152 are successive powers of two, one entry each. The ids that take
        // arguments get an argument class instead of a label.
        new NodeActionInfo(1, null);
        new NodeActionInfo(2, null);
        new NodeActionInfo(4, null);
        new NodeActionInfo(8, null);
        clickAction = new NodeActionInfo(16, null);
        new NodeActionInfo(32, null);
        new NodeActionInfo(64, null);
        new NodeActionInfo(128, null);
        new NodeActionInfo(MoveAtGranularityArguments.class, 256);
        new NodeActionInfo(MoveAtGranularityArguments.class, 512);
        new NodeActionInfo(AbstractSetting.class, 1024);
        new NodeActionInfo(AbstractSetting.class, 2048);
        scrollForwardAction = new NodeActionInfo(4096, null);
        scrollBackwardAction = new NodeActionInfo(8192, null);
        new NodeActionInfo(16384, null);
        new NodeActionInfo(32768, null);
        new NodeActionInfo(65536, null);
        new NodeActionInfo(AbstractSettingsFragment.class, 131072);
        setTextAction = new NodeActionInfo(262144, null);
        copyAction = new NodeActionInfo(524288, null);
        pasteAction = new NodeActionInfo(1048576, null);
        new NodeActionInfo(BaseDialog.class, 2097152);
        // From here, each entry pairs a platform AccessibilityAction constant with its
        // android.R.id id.
        android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction accessibilityAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN;
        new NodeActionInfo(accessibilityAction, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new NodeActionInfo(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, ScrollToPositionArguments.class);
        android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction accessibilityAction2 = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP;
        scrollUpAction = new NodeActionInfo(accessibilityAction2, android.R.id.accessibilityActionScrollUp, null, null, null);
        new NodeActionInfo(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction accessibilityAction3 = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN;
        scrollDownAction = new NodeActionInfo(accessibilityAction3, android.R.id.accessibilityActionScrollDown, null, null, null);
        new NodeActionInfo(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        // The page, tooltip, press-and-hold, IME-enter, drag, text-suggestion and
        // scroll-in-direction entries check Build.VERSION.SDK_INT. On an older SDK they pass null,
        // so the constructor falls back to a plain action with the same id.
        new NodeActionInfo(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null, null);
        new NodeActionInfo(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, null, null);
        new NodeActionInfo(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, null, null);
        new NodeActionInfo(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, null, null);
        new NodeActionInfo(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        setProgressAction = new NodeActionInfo(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, null, SetProgressArguments.class);
        new NodeActionInfo(AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW, android.R.id.accessibilityActionMoveWindow, null, null, MoveWindowArguments.class);
        new NodeActionInfo(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new NodeActionInfo(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, null, null, null);
        new NodeActionInfo(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null, null);
        new NodeActionInfo(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null, null);
        new NodeActionInfo(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null, null);
        new NodeActionInfo(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null, null);
        new NodeActionInfo(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null, null);
        new NodeActionInfo(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // This action comes from AccessibilityNodeInfoHelper rather than a direct constant, and it
        // is still limited to UPSIDE_DOWN_CAKE and newer.
        new NodeActionInfo(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? AccessibilityNodeInfoHelper.scrollInDirectionAction() : null, android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }
}
