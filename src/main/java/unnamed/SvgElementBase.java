/*
 * Abstract SVG element that keeps in public fields whatever its setters receive: a paths set, a
 * name, optional, required and excluded feature sets, and the matrix last passed to applyMatrix.
 * Each getter returns the stored reference, and all fields start null. Setters take HashSet while
 * getters return Set.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.HashSet;
import java.util.Set;

public abstract class SvgElementBase extends BaseStickerHolder implements MatrixListener, FeatureSetProvider
{
   public Set    Flattn        = null;
   public String   getIntent   = null;
   public Matrix transform;    // This element's transformation matrix, or null if none.
   public Set    secondaryItem = null;
   public Set    Barcod        = null;


    //Flattn
    @Override
    public final void setPaths( HashSet systemLanguage) { Flattn = systemLanguage; }
    @Override
    public final Set getPaths() { return Flattn; }

    //getIntent
    @Override
    public final void setName(String id) { getIntent = id; }
    @Override
    public final String getName() { return getIntent; }

    //secondaryItem  
    @Override
    public final void setOptionalFeatures( HashSet features) { secondaryItem = features; }
    @Override
    public final Set getOptionalFeatures() { return secondaryItem; }

    //Barcod   
    @Override
    public final void setIncludedFeatures( HashSet requiredFeatures) { this.Barcod = requiredFeatures; }
    /**
     * Returns what setIncludedFeatures stored in Barcod; the setter and getter names differ but
     * share that field.
     */
    @Override
    public final Set getRequiredFeatures() { return Barcod; }
   
   @Override
   public final void setExcludedFeatures(HashSet disabledFeatures)
   {
      this.disabledFeatures = disabledFeatures;
   }


   public Set          disabledFeatures   = null;

   @Override
   public final Set getExcludedFeatures()
   {
      return disabledFeatures;
   }


   @Override
   public final void applyMatrix(Matrix transform)
   {
      // Plain assignment keeps the caller's Matrix reference, so later changes the caller makes to
      // it show through this field.
      this.transform = transform;
   }

}
