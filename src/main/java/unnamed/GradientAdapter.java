/*
 * Feeds a RecyclerView with gradient swatches plus extra tiles for null list entries, in one of
 * two modes fixed at construction. Binding turns each GradientColor into a linear, radial or sweep
 * gradient through GradientBuilder, draws it into the holder's ImageView, and marks the item that
 * isSameGradient finds equal to selectedGradient. The pro label follows the purchase state from
 * SessionManager and each item's isFree flag. Click listeners are created per bind and capture the
 * adapter, item and position. items must be set before the RecyclerView first calls getItemCount,
 * because the no-arg constructor leaves it null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Serves two modes chosen by constructor: mode 0 (no-arg) and mode 1 (list constructor). Null
 * entries in items are rendered as the extra "plus" or "custom" tile, non-null entries as
 * GradientColor swatches.
 */
public final class GradientAdapter extends RecyclerView.Adapter {
    public static final int VIEW_TYPE_GRADIENT = 0;
    public static final int VIEW_TYPE_CUSTOM = 0;
    /**
     * 0 from the no-arg constructor and 1 from the list constructor; every switch on it sends any
     * value other than 0 down the default branch, so only 0 picks the first set of holders.
     */
    public final int viewMode;
    public ItemClickListener gradientListener;
    /**
     * Compared with each bound item to choose the selected border; in mode 0 a null value instead
     * gives the plus tile the selected border.
     */
    public GradientColor selectedGradient;
    /**
     * Null entries become view type 1 tiles and non-null entries must be GradientColor, since
     * binding casts them.
     */
    public List items;

    public GradientAdapter() {
        super();
        this.viewMode = 0;
    }

    /**
     * The given list is kept by reference, not copied, so later changes to it appear once the
     * caller notifies the adapter; the fresh ArrayList assigned just before is replaced at once.
     */
    public GradientAdapter(AbstractList arrayList) {
        super();
        this.viewMode = 1;
        this.items = new ArrayList();
        this.items = arrayList;
    }

    /**
     * Two gradients match only when both are non-null, Arrays.equals holds for their color arrays
     * (two null arrays count as equal), and both have the same non-null type; then types 0 and 2
     * compare the angle and every other type compares the radius. Example: two type 0 gradients
     * with equal colors but angles 45 and 90 do not match, while two type 1 gradients with radius
     * 100 and angles 45 and 90 do.
     */
    public final boolean isSameGradient(GradientColor first, GradientColor second) {
        switch (this.viewMode) {
            case 0:
                if (first != null && second != null) {
                    if (Arrays.equals(first.getColorList(), second.getColorList()) && first.getGradientType() != null && second.getGradientType() != null && first.getGradientType().equals(second.getGradientType())) {
                        // Angle or radius is compared null-safely, so a missing angle (types 0/2)
                        // or radius (other types) matches only another missing value.
                        return first.getGradientType() != 0 && first.getGradientType() != 2 ? Objects.equals(first.getGradientRadius(), second.getGradientRadius()) : Objects.equals(first.getAngle(), second.getAngle());
                    }
                }
                // A null argument, differing colors or a missing or differing type all end here.
                return false;
            default:
                if (first != null && second != null) {
                    if (Arrays.equals(first.getColorList(), second.getColorList()) && first.getGradientType() != null && second.getGradientType() != null && first.getGradientType().equals(second.getGradientType())) {
                        return first.getGradientType() != 0 && first.getGradientType() != 2 ? Objects.equals(first.getGradientRadius(), second.getGradientRadius()) : Objects.equals(first.getAngle(), second.getAngle());
                    }
                }
                return false;
        }
    }

    /**
     * Only stores and returns the value; nothing here notifies the adapter, so rows already on
     * screen keep their old border until the caller rebinds them.
     */
    public GradientColor setSelectedGradient(GradientColor gradientColor) {
        Objects.toString(gradientColor);
        this.selectedGradient = gradientColor;
        return gradientColor;
    }

    @Override
    public final int getItemCount() {
        // Null tiles are counted as well, so the count equals the list size in both modes.
        switch (this.viewMode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Example: items [null, g1, g2] yields types 1, 0, 0, so position 0 is bound as the plus
        // tile in mode 0 or the custom tile in mode 1.
        switch (this.viewMode) {
            case 0:
                return this.items.get(position) == null ? 1 : 0;
            default:
                return this.items.get(position) == null ? 1 : 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The mode 0 branch runs inside a try that prints and swallows any exception, so a failure
        // leaves the row partly bound; the mode 1 branch has no such guard and lets exceptions
        // reach the RecyclerView.
        switch (this.viewMode) {
            case 0:
                try {
                    if (holder instanceof GradientViewHolder) {
                        GradientViewHolder gradientViewHolder = (GradientViewHolder) holder;
                        GradientColor gradient = (GradientColor) this.items.get(position);
                        if (gradient != null) {
                            if (!SessionManager.getInstanceG().isPurchasedAdFree()) {
                                // When isFree is null the label is not touched, so a recycled
                                // holder keeps the visibility set for its previous item; in this
                                // mode both isFree outcomes hide it.
                                if (gradient.getIsFree() != null) {
                                    if (gradient.getIsFree() == 1) {
                                        gradientViewHolder.proLabel.setVisibility(View.GONE);
                                    } else {
                                        gradientViewHolder.proLabel.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                gradientViewHolder.proLabel.setVisibility(View.GONE);
                            }

                            // Gradients with fewer than two colors or no type are not drawn at
                            // all, so a recycled holder keeps showing the previous item's
                            // gradient.
                            if (gradient.getColorList() != null && gradient.getColorList().length >= 2 && gradient.getGradientType() != null) {
                                if (gradient.getGradientType() == 0) {
                                    // The outer check already requires two or more colors, so only
                                    // a missing angle reaches this branch, which draws the
                                    // gradient at angle 0.
                                    if (gradient.getAngle() == null || gradient.getColorList() == null || gradient.getColorList().length < 2) {
                                        GradientBuilder gradientBuilder = GradientBuilder.linear();
                                        gradientBuilder.setAngle(0.0F);
                                        gradientBuilder.setColors(AppUtils.parseColorArray(gradient.getColorList()));
                                        ImageView imageView = gradientViewHolder.gradientView;
                                        gradientBuilder.applyTo(imageView);
                                    } else {
                                        GradientBuilder gradientBuilder = GradientBuilder.linear();
                                        gradientBuilder.setAngle(gradient.getAngle());
                                        gradientBuilder.setColors(AppUtils.parseColorArray(gradient.getColorList()));
                                        ImageView imageView = gradientViewHolder.gradientView;
                                        gradientBuilder.applyTo(imageView);
                                    }
                                } else if (gradient.getGradientType() == 1) {
                                    // Fall back to a default radius when none is set
                                    if (gradient.getGradientRadius() != null && gradient.getGradientRadius() > 0.0F) {
                                        gradient.setGradientRadius(gradient.getGradientRadius());
                                    } else {
                                        // The default is written back into the shared
                                        // GradientColor, so after binding an item whose radius was
                                        // null or 0 it holds 100, and isSameGradient against a
                                        // gradient still holding a null radius then returns false.
                                        gradient.setGradientRadius(100.0F);
                                    }
                                    GradientBuilder gradientBuilder = GradientBuilder.radial(gradient.getGradientRadius());
                                    gradientBuilder.setColors(AppUtils.parseColorArray(gradient.getColorList()));
                                    ImageView imageView = gradientViewHolder.gradientView;
                                    gradientBuilder.applyTo(imageView);
                                } else if (gradient.getGradientType() == 2) {
                                    GradientBuilder gradientBuilder = GradientBuilder.sweep();
                                    gradientBuilder.setAngle(gradient.getAngle());
                                    gradientBuilder.setColors(AppUtils.parseColorArray(gradient.getColorList()));
                                    ImageView imageView = gradientViewHolder.gradientView;
                                    gradientBuilder.applyTo(imageView);
                                }
                            }
                            // Runs for every bound swatch, including ones whose gradient was not
                            // drawn, so the selection mark never depends on the color data being
                            // complete.
                            if (this.isSameGradient(this.selectedGradient, gradient)) {
                                gradientViewHolder.selectCard.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                                gradientViewHolder.selectIcon.setVisibility(View.VISIBLE);
                            } else {
                                gradientViewHolder.selectCard.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                                gradientViewHolder.selectIcon.setVisibility(View.GONE);
                            }
                            // The position is captured at bind time, so the listener reports the
                            // index the item had when this row was last bound.
                            gradientViewHolder.itemView.setOnClickListener(new IndexedClickListener(this, gradient, position, gradientViewHolder, 5));
                        }
                    } else {
                        // Any other holder is treated as the plus tile, which holds because mode 0
                        // creation only ever makes GradientViewHolder or PlusViewHolder.
                        PlusViewHolder plusViewHolder = (PlusViewHolder) holder;
                        // The plus tile shows the selected border when no gradient is selected, so
                        // exactly one kind of tile looks selected when selectedGradient is null.
                        if (this.selectedGradient == null) {
                            plusViewHolder.transBorderLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                        } else {
                            plusViewHolder.transBorderLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                        }

                        // Unlike swatches, this tile's pro label depends only on the purchase
                        // state.
                        if (!SessionManager.getInstanceG().isPurchasedAdFree()) {
                            plusViewHolder.proLabel.setVisibility(View.VISIBLE);
                        } else {
                            plusViewHolder.proLabel.setVisibility(View.GONE);
                        }

                        // Both the none button and the plus card get a new listener on every bind,
                        // carrying the same position and differing only in the last argument.
                        plusViewHolder.btnBlendNone.setOnClickListener(new ClickListener(this, position, 0));
                        plusViewHolder.cardPlus.setOnClickListener(new ClickListener(this, position, 1));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                return;
            default:
                if (holder instanceof GradientItemViewHolder) {
                    GradientItemViewHolder gradientViewHolder = (GradientItemViewHolder) holder;
                    GradientColor gradientColor2 = (GradientColor) this.items.get(position);
                    Objects.toString(gradientColor2);
                    if (gradientColor2 != null) {
                        gradientColor2.getIsFree();
                        if (!SessionManager.getInstanceG().isPurchasedAdFree()) {
                            // When isFree is null the label is not touched, so a recycled holder
                            // keeps the visibility set for its previous item; otherwise isFree 1
                            // hides it and any other value shows it.
                            if (gradientColor2.getIsFree() != null) {
                                if (gradientColor2.getIsFree() == 1) {
                                    gradientViewHolder.proLabel.setVisibility(View.GONE);
                                } else {
                                    gradientViewHolder.proLabel.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            gradientViewHolder.proLabel.setVisibility(View.GONE);
                        }

                        // Same rule as mode 0: without two colors and a type nothing is drawn and
                        // the recycled image stays.
                        if (gradientColor2.getColorList() != null && gradientColor2.getColorList().length >= 2 && gradientColor2.getGradientType() != null) {
                            if (gradientColor2.getGradientType() == 0) {
                                // With two colors already guaranteed, this tests only for an
                                // angle; without one the gradient is drawn at angle 0.
                                if (gradientColor2.getAngle() != null && gradientColor2.getColorList() != null && gradientColor2.getColorList().length >= 2) {
                                    GradientBuilder gradientBuilder = GradientBuilder.linear();
                                    gradientBuilder.setAngle(gradientColor2.getAngle());
                                    gradientBuilder.setColors(AppUtils.parseColorArray(gradientColor2.getColorList()));
                                    ImageView imageView = gradientViewHolder.layGradient;
                                    gradientBuilder.applyTo(imageView);
                                } else {
                                    GradientBuilder gradientBuilder = GradientBuilder.linear();
                                    gradientBuilder.setAngle(0.0F);
                                    gradientBuilder.setColors(AppUtils.parseColorArray(gradientColor2.getColorList()));
                                    ImageView imageView = gradientViewHolder.layGradient;
                                    gradientBuilder.applyTo(imageView);
                                }
                            } else if (gradientColor2.getGradientType() == 1) {
                                // Fall back to a default radius when none is set
                                if (gradientColor2.getGradientRadius() != null && gradientColor2.getGradientRadius() > 0.0F) {
                                    gradientColor2.setGradientRadius(gradientColor2.getGradientRadius());
                                } else {
                                    // As in mode 0, the default radius of 100 is stored back into
                                    // the item, which changes later radius comparisons in
                                    // isSameGradient.
                                    gradientColor2.setGradientRadius(100.0F);
                                }
                                GradientBuilder gradientBuilder = GradientBuilder.radial(gradientColor2.getGradientRadius());
                                gradientBuilder.setColors(AppUtils.parseColorArray(gradientColor2.getColorList()));
                                ImageView imageView = gradientViewHolder.layGradient;
                                gradientBuilder.applyTo(imageView);
                            } else if (gradientColor2.getGradientType() == 2) {
                                GradientBuilder gradientBuilder = GradientBuilder.sweep();
                                gradientBuilder.setAngle(gradientColor2.getAngle());
                                gradientBuilder.setColors(AppUtils.parseColorArray(gradientColor2.getColorList()));
                                ImageView imageView = gradientViewHolder.layGradient;
                                gradientBuilder.applyTo(imageView);
                            }
                        }
                        // The selection mark is drawn on the card, and the check icon is shown
                        // only for the matching item.
                        if (this.isSameGradient(this.selectedGradient, gradientColor2)) {
                            CardView laySelectGradient = gradientViewHolder.laySelectGradient;
                            laySelectGradient.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                            ImageView imgSelectRight = gradientViewHolder.imgSelectRight;
                            imgSelectRight.setVisibility(View.VISIBLE);
                        } else {
                            CardView laySelectGradient = gradientViewHolder.laySelectGradient;
                            laySelectGradient.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                            ImageView imgSelectRight = gradientViewHolder.imgSelectRight;
                            imgSelectRight.setVisibility(View.GONE);
                        }
                        gradientViewHolder.itemView.setOnClickListener(new IndexedClickListener(this, gradientColor2, position, gradientViewHolder, 7));
                    }
                } else {
                    // Any holder other than a swatch is the custom tile, the only other kind mode
                    // 1 creation makes.
                    CustomGradientViewHolder customViewHolder = (CustomGradientViewHolder) holder;
                    // The custom tile's pro label depends only on the purchase state, not on any
                    // item.
                    if (!SessionManager.getInstanceG().isPurchasedAdFree()) {
                        customViewHolder.proLabel.setVisibility(View.VISIBLE);
                    } else {
                        customViewHolder.proLabel.setVisibility(View.GONE);
                    }

                    // The listener is rebuilt on every bind and captures the position at bind
                    // time.
                    customViewHolder.itemView.setOnClickListener(new ItemClickListener4(position, 6, this));
                }

                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 always means a swatch and any other value the extra tile; mode 0 pairs the
        // swatch with the plus tile and mode 1 with the custom tile.
        switch (this.viewMode) {
            case 0:
                if (viewType == 0) {
                    // Inflate the base card layout for a gradient
                    View itemView = ListUtils.inflate(parent, R.layout.card_gradient, null);

                    // Create a GradientViewHolder and assign the inflated view
                    GradientViewHolder gradientViewHolder = new GradientViewHolder(null, itemView);

                    // Initialize UI components within the GradientViewHolder
                    ImageView gradientLayout = (ImageView) itemView.findViewById(R.id.layGradient);
                    gradientViewHolder.gradientView = gradientLayout;
                    ImageView selectGradientImage = (ImageView) itemView.findViewById(R.id.imgSelectGradient);
                    CardView selectGradientLayout = (CardView) itemView.findViewById(R.id.laySelectGradient);
                    gradientViewHolder.selectCard = selectGradientLayout;
                    ImageView selectRightImage = (ImageView) itemView.findViewById(R.id.imgSelectRight);
                    gradientViewHolder.selectIcon = selectRightImage;
                    ImageView proLabelImage = (ImageView) itemView.findViewById(R.id.proLabel);
                    gradientViewHolder.proLabel = proLabelImage;

                    // Return the GradientViewHolder as the base ViewHolder
                    return gradientViewHolder;
                } else {
                    // Inflate the layout for sticker fill gradient options
                    View itemView = ListUtils.inflate(parent, R.layout.sticker_fill_gradient_options, null);

                    // Create a PlusViewHolder and assign the inflated view
                    PlusViewHolder plusViewHolder = new PlusViewHolder(itemView);

                    // Initialize UI components within the PlusViewHolder
                    ImageView layGradient = (ImageView) itemView.findViewById(R.id.layGradient);
                    ImageView btnBlendNone = (ImageView) itemView.findViewById(R.id.btnBlendNone);
                    plusViewHolder.btnBlendNone = btnBlendNone;
                    CardView cardPlus = (CardView) itemView.findViewById(R.id.cardPlus);
                    plusViewHolder.cardPlus = cardPlus;
                    RelativeLayout transBorderLayout = (RelativeLayout) itemView.findViewById(R.id.transBorderlayout);
                    plusViewHolder.transBorderLayout = transBorderLayout;
                    ImageView proLabel = (ImageView) itemView.findViewById(R.id.proLabel);
                    plusViewHolder.proLabel = proLabel;

                    // Return the PlusViewHolder as the base ViewHolder
                    return plusViewHolder;
                }
            default:
                if (viewType == 0) {
                    // Inflate the card layout for gradients
                    View root = ListUtils.inflate(parent, R.layout.card_gradient, null);

                    // Create and return an instance of GradientItemViewHolder
                    GradientItemViewHolder gradientViewHolder = new GradientItemViewHolder(root);
                    // Mode 1 reuses the card_gradient layout of mode 0, so the same ids fill the
                    // selection card, check icon and pro label.
                    gradientViewHolder.layGradient = root.findViewById(R.id.layGradient);
                    gradientViewHolder.laySelectGradient = root.findViewById(R.id.laySelectGradient);
                    gradientViewHolder.imgSelectRight = root.findViewById(R.id.imgSelectRight);
                    gradientViewHolder.proLabel = root.findViewById(R.id.proLabel);

                    return gradientViewHolder;
                } else {
                    // Inflate the custom card layout for gradients
                    View root = ListUtils.inflate(parent, R.layout.card_gradient_custom, null);

                    // Create and return an instance of CustomGradientViewHolder
                    CustomGradientViewHolder customGradientViewHolder = new CustomGradientViewHolder(root);
                    ImageView layGradient = root.findViewById(R.id.layGradient);
                    // Only the pro label is kept, since binding the custom tile touches nothing
                    // else on it.
                    customGradientViewHolder.proLabel = root.findViewById(R.id.proLabel);

                    return customGradientViewHolder;
                }
        }
    }
}
