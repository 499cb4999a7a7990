/*
 * Holds layout widgets that share a horizontal or vertical group id, measures them together in a
 * LinearSystem, and merges them into another group. assignGroup adds this group's widgets to a
 * target group and records the target's id in mergedGroupId. mergeGroups later uses that id to add
 * the widgets to every matching group in a list, and removes this group from the list if it has no
 * widgets. measureGroup solves the widgets with their parent and returns the parent's width or
 * height.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class WidgetGroup {
  public static int nextId;
  /**
   * 0 is horizontal, 1 vertical and 2 both, as toString labels them.
   */
  public int orientation;
  public int groupId;
  public ArrayList<LayoutWidget> widgets;
  public ArrayList<MediaSourceAdapter> measures;
  /**
   * mergeGroups treats -1 as having no merge target; assignGroup sets this field.
   */
  public int mergedGroupId;

  public final void mergeGroups(ArrayList<WidgetGroup> groups) {
    int size = widgets.size();
    // Merging happens only for a group with widgets and a recorded target. Every list entry whose
    // id equals mergedGroupId receives the widgets under this group's own orientation.
    if (mergedGroupId != -1 && size > 0) {
      for (int i = 0; i < groups.size(); i++) {
        WidgetGroup group = groups.get(i);
        if (mergedGroupId == group.groupId) {
          assignGroup(orientation, group);
        }
      }
    }
    // size was taken before merging, and assignGroup never removes widgets from this group, so
    // only a group that started empty is dropped from the list.
    if (size == 0) {
      groups.remove(this);
    }
  }

  public final int measureGroup(final LinearSystem linearSystem, int orientation) {
    ArrayList<LayoutWidget> widgets = this.widgets;
    int size = widgets.size();
    // An empty group measures 0 without touching the solver.
    if (size == 0) {
      return 0;
    }
    // The first widget's parent serves as the root for the whole group, and the cast requires it
    // to be a RootWidget.
    RootWidget guide = (RootWidget) widgets.get(0).parent;
    // The solver is reset before the root and widgets are added and again before returning, so it
    // carries no state from this group between calls.
    linearSystem.reset();
    guide.addToSolver(linearSystem, false);
    for (int i = 0; i < widgets.size(); i++) {
      LayoutWidget helperWidget = widgets.get(i);
      helperWidget.addToSolver(linearSystem, false);
    }
    // Chains are applied only in the orientation being measured, and only when the root reports
    // chains in it.
    if (orientation == 0 && guide.horizontalChainCount > 0) {
      BorderSettings.applyChains(guide, linearSystem, widgets, 0);
    }
    if (orientation == 1 && guide.verticalChainCount > 0) {
      BorderSettings.applyChains(guide, linearSystem, widgets, 1);
    }
    // A solver failure is printed, and measuring goes on with whatever values the variables hold.
    try {
      linearSystem.minimize();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Replaced on every call, with one entry per widget in widget order.
    measures = new ArrayList<>();
    for (int i = 0; i < widgets.size(); i++) {
      LayoutWidget helperWidget = widgets.get(i);
      MediaSourceAdapter measure = new MediaSourceAdapter(24);
      new WeakReference<LayoutWidget>(helperWidget);
      LinearSystem.getVariableValue(helperWidget.left);
      LinearSystem.getVariableValue(helperWidget.top);
      LinearSystem.getVariableValue(helperWidget.right);
      LinearSystem.getVariableValue(helperWidget.bottom);
      LinearSystem.getVariableValue(helperWidget.baseline);
      measures.add(measure);
    }
    // Example: a root solved to left 10 and right 310 gives 300 for orientation 0; any other
    // orientation measures from top to bottom.
    if (orientation == 0) {
      int left = LinearSystem.getVariableValue(guide.left);
      int right = LinearSystem.getVariableValue(guide.right);
      linearSystem.reset();
      return right - left;
    } else {
      int top = LinearSystem.getVariableValue(guide.top);
      int bottom = LinearSystem.getVariableValue(guide.bottom);
      linearSystem.reset();
      return bottom - top;
    }
  }

  /**
   * Widgets already in the target are not added twice, but each widget still takes the target's id
   * in its horizontal field for orientation 0, or in its vertical field otherwise.
   */
  public final void assignGroup(int orientation, WidgetGroup group) {
    for (LayoutWidget widget : widgets) {
      ArrayList<LayoutWidget> widgets = group.widgets;
      if (!widgets.contains(widget)) {
        widgets.add(widget);
      }
      int groupId = group.groupId;
      if (orientation == 0) {
        widget.horizontalGroup = groupId;
      } else {
        widget.verticalGroup = groupId;
      }
    }
    // Recording the target id lets a later mergeGroups find the same group again.
    mergedGroupId = group.groupId;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    int i = orientation;
    // Orientation values other than 0, 1 and 2 print as Unknown.
    String result = StringUtils.appendAndBuild(
        sb.append(i == 0 ? "Horizontal" : i == 1 ? "Vertical" : i == 2 ? "Both" : "Unknown").append(" ["),
        groupId, "] <");
    for (LayoutWidget widget : widgets) {
      result = StringUtils.builderOf(result, " ").append(widget.debugName).toString();
    }
    result = ListUtils.concat(result, " >");
    return result;
  }
}
