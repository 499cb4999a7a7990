/*
 * Combines the paths of several contents into one path for a merge group. visit walks the group's
 * content list back to this object, then takes every earlier PathSource and removes it from the
 * list. getPath either appends all child paths or, for the boolean modes, builds a path from the
 * first child and another from the rest, then combines them with an Android Path operation. The
 * three Path fields are reused, so each getPath call overwrites the path the previous call
 * returned.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public final class PathMerger implements PathSource, ListIteratorVisitor {

   /**
    * Supplies the hidden flag and the merge mode read on every getPath call.
    */
   public final MergeContent root;
   public final Path resultPath;
   public final Path opPath;
   public final Path outputPath;
   /**
    * Children are stored in reverse list order: from [A, B, this], visit collects B then A, so the
    * nearest earlier content becomes the first child.
    */
   public final ArrayList children;

   public PathMerger(MergeContent root) {
      super();
      resultPath = new Path();
      opPath = new Path();
      outputPath = new Path();
      children = new ArrayList();
      Objects.requireNonNull(root);
      this.root = root;
   }

   @Override
   public final void visit(ListIterator it) {
      while (it.hasPrevious()) {
         Object previous = it.previous();
         // The first loop only moves the cursor to just before this object; earlier items are
         // taken in the second loop.
         if (previous == this) {
            break;
         }
      }
      while (it.hasPrevious()) {
         NamedListObserver content = (NamedListObserver) it.previous();
         if (content instanceof PathSource) {
            PathSource pathContent = (PathSource) content;
            children.add(pathContent);
            // Each claimed content is removed from the shared list; other earlier contents stay in
            // place.
            it.remove();
         }
      }
   }

   @Override
   public final void onListsChanged(List list, List list1) {
      for (int i = 0; i < children.size(); ++i) {
         ((PathSource) children.get(i)).onListsChanged(list, list1);
      }
   }

   @Override
   public final Path getPath() {
      outputPath.reset();
      // A hidden root yields the empty path.
      if (root.hidden) {
         return outputPath;
      }
      switch (root.mode) {
         case MERGE:
            for (int i = 0; i < children.size(); ++i) {
               outputPath.addPath(((PathSource) children.get(i)).getPath());
            }
            break;
         case ADD:
            applyOperation(Path.Op.UNION);
            break;
         case SUBTRACT:
            // REVERSE_DIFFERENCE subtracts the first path from the second, so the result is the
            // later children's path minus the first child's.
            applyOperation(Path.Op.REVERSE_DIFFERENCE);
            break;
         case INTERSECT:
            applyOperation(Path.Op.INTERSECT);
            break;
         case EXCLUDE_INTERSECTIONS:
            applyOperation(Path.Op.XOR);
            break;
      }
      return outputPath;
   }

   public final void applyOperation(Path.Op op) {
      opPath.reset();
      resultPath.reset();
      // Every child after the first goes into opPath. A ShapeGroup contributes each of its
      // children, moved by the group's transform, or by its reset matrix when it has no transform.
      for (int i = children.size() - 1; i >= 1; i--) {
         PathSource pathContent = (PathSource) children.get(i);
         if (pathContent instanceof ShapeGroup) {
            ShapeGroup shapeGroup = (ShapeGroup) pathContent;
            List pathContents = shapeGroup.getChildren();
            for (int j = pathContents.size() - 1; j >= 0; j--) {
               PathSource simpleContent = (PathSource) pathContents.get(j);
               Path path = simpleContent.getPath();
               Transform transform = shapeGroup.transform;
               Matrix matrix;
               if (transform != null) {
                  matrix = transform.getMatrix();
               } else {
                  matrix = shapeGroup.matrix;
                  matrix.reset();
               }
               // Transforms the path returned by the child in place before it is copied into
               // opPath.
               path.transform(matrix);
               opPath.addPath(path);
            }
         } else {
            opPath.addPath(pathContent.getPath());
         }
      }
      // Needs at least one child; with none, get(0) throws IndexOutOfBoundsException.
      PathSource content2 = (PathSource) children.get(0);
      if (content2 instanceof ShapeGroup) {
         ShapeGroup shapeGroup = (ShapeGroup) content2;
         List list = shapeGroup.getChildren();
         for (int i = 0; i < list.size(); i++) {
            PathSource simpleContent = (PathSource) list.get(i);
            Path path = simpleContent.getPath();
            Transform transform = shapeGroup.transform;
            Matrix matrix;
            if (transform != null) {
               matrix = transform.getMatrix();
            } else {
               matrix = shapeGroup.matrix;
               matrix.reset();
            }
            path.transform(matrix);
            resultPath.addPath(path);
         }
      } else {
         resultPath.set(content2.getPath());
      }
      // The first child's path is the first operand and the rest form the second.
      outputPath.op(resultPath, opPath, op);
   }
}
