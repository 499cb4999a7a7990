/*
 * RecyclerView adapter that draws gradient swatches from GradientColor items and marks the one
 * that matches selectedGradient. The mode passed to the constructor picks the holders and layouts.
 * Mode 0 uses GradientViewHolder for gradients and CustomGradientViewHolder for the null cell; any
 * other mode uses OptionViewHolder and CardViewHolder3. getItemViewType turns a null item into
 * type 1 and a gradient into type 0, onCreateViewHolder inflates by that type, and
 * onBindViewHolder renders through GradientBuilder, sets badges from the ad-free purchase state
 * and attaches click listeners that carry this adapter and the position. items must be set before
 * the RecyclerView queries the adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Adapter for gradient swatches; items holds GradientColor entries, and a null item marks the
 * extra non-gradient cell (custom entry in mode 0, static option card otherwise).
 */
public final class GradientListAdapter extends RecyclerView.Adapter {
    /**
     * View type for gradient rows; null items get type 1 instead.
     */
    public static final int viewType = 0;
    /**
     * Compared with each bound gradient through isSameGradient. While it is null, no gradient row
     * matches, and in the non-zero mode the static option card is highlighted.
     */
    public GradientColor selectedGradient;

    public ItemClickListener itemClickListener;

    /**
     * Holds GradientColor entries or nulls. getItemCount and getItemViewType read it directly, so
     * a null list throws NullPointerException as soon as the adapter is queried.
     */
    public ArrayList items;

    // 0: gradient list with a custom entry, otherwise text background gradient options
    public final int mode;

    public GradientListAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Both modes apply the same test. Two non-null gradients must have element-wise equal color
     * arrays (Arrays.equals also treats two null arrays as equal) and non-null, equal types before
     * angle or radius is compared. For example, two type 0 gradients with the same colors and
     * angles 45 and 90 differ, while two type 1 gradients with the same colors and radius 100
     * match whatever their angles. A null argument never matches.
     */
    public final boolean isSameGradient(GradientColor first, GradientColor second) {
        switch(this.mode){
            case 0:
                if (first != null && second != null && Arrays.equals(first.getColorList(), second.getColorList()) && first.getGradientType() != null && second.getGradientType() != null && first.getGradientType().equals(second.getGradientType())) {
                    // Types 0 and 2 compare by angle and every other type by radius; a null angle
                    // or radius matches only another null.
                    return first.getGradientType() != 0 && first.getGradientType() != 2 ? Objects.equals(first.getGradientRadius(), second.getGradientRadius()) : Objects.equals(first.getAngle(), second.getAngle());
                } else {
                    return false;
                }
            default:
                if (first != null && second != null && Arrays.equals(first.getColorList(), second.getColorList()) && first.getGradientType() != null && second.getGradientType() != null && first.getGradientType().equals(second.getGradientType())) {
                    return first.getGradientType() != 0 && first.getGradientType() != 2 ? Objects.equals(first.getGradientRadius(), second.getGradientRadius()) : Objects.equals(first.getAngle(), second.getAngle());
                } else {
                    return false;
                }
        }
    }

    /**
     * Stores the selection and returns it without notifying the adapter, so rows show the new
     * highlight only after they are rebound.
     */
    public final GradientColor setSelectedGradient(GradientColor gradient) {
        switch(this.mode){
            case 0:
                Objects.toString(gradient);
                this.selectedGradient = gradient;
                return gradient;
            default:
                Objects.toString(gradient);
                this.selectedGradient = gradient;
                return gradient;
        }
    }

    /**
     * The same count in both modes, taken directly from items.
     */
    @Override
    public final int getItemCount() {
        switch(this.mode){
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * A null entry becomes type 1, which onCreateViewHolder turns into the custom cell in mode 0
     * or the static option card otherwise; any non-null entry is type 0.
     */
    @Override
    public final int getItemViewType(int position) {
        switch(this.mode){
            case 0:
                return this.items.get(position) == null ? 1 : 0;
            default:
                return this.items.get(position) == null ? 1 : 0;
        }
    }

    /**
     * The holder's class, not the view type, chooses the branch. A gradient holder gets its
     * swatch, badge, selection border and click listener; any other holder is cast to the mode's
     * extra-cell holder, and a holder of another class would throw ClassCastException.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(this.mode){
            case 0: {
                if (holder instanceof GradientViewHolder) {
                    GradientViewHolder gradientHolder = (GradientViewHolder) holder;
                    GradientColor gradient = (GradientColor) this.items.get(position);
                    Objects.toString(gradient);
                    // A null item in a gradient holder returns at once, leaving the row looking as
                    // it was last bound.
                    if (gradient == null) {
                        return;
                    }

                    gradient.getIsFree();
                    // Pro badge: hidden for ad-free buyers. Otherwise it is hidden when isFree is
                    // 1 and shown for any other non-null value. A null isFree leaves the badge as
                    // the recycled view had it.
                    if (!SessionManager.getInstanceG().isPurchasedAdFree()) {
                        if (gradient.getIsFree() != null) {
                            if (gradient.getIsFree() == 1) {
                                gradientHolder.proLabel.setVisibility(View.GONE);
                            } else {
                                gradientHolder.proLabel.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        gradientHolder.proLabel.setVisibility(View.GONE);
                    }

                    // Drawing needs at least two colors and a non-null type; otherwise the image
                    // keeps whatever the recycled view showed. Type 0 draws a linear gradient,
                    // falling back to angle 0 when the angle is null. Type 1 draws a radial
                    // gradient and type 2 a sweep gradient, and any other type draws nothing.
                    if (gradient.getColorList() != null && gradient.getColorList().length >= 2 && gradient.getGradientType() != null) {
                        if (gradient.getGradientType() == 0) {
                            if (gradient.getAngle() != null && gradient.getColorList() != null && gradient.getColorList().length >= 2) {
                                GradientBuilder builder = GradientBuilder.linear();
                                builder.setAngle(gradient.getAngle());
                                builder.setColors(AppUtils.parseColorArray(gradient.getColorList()));
                                builder.into(gradientHolder.gradientView);
                            } else {
                                GradientBuilder builder = GradientBuilder.linear();
                                builder.setAngle(0.0F);
                                builder.setColors(AppUtils.parseColorArray(gradient.getColorList()));
                                builder.into(gradientHolder.gradientView);
                            }
                        } else if (gradient.getGradientType() == 1) {
                            // A missing or non-positive radius is replaced by 100 on the item
                            // itself, so the model keeps that value after binding and
                            // isSameGradient then compares it. For example, radius 0 becomes 100,
                            // while 40 stays 40.
                            if (gradient.getGradientRadius() != null && gradient.getGradientRadius() > 0.0F) {
                                gradient.setGradientRadius(gradient.getGradientRadius());
                            } else {
                                gradient.setGradientRadius(100.0F);
                            }

                            GradientBuilder builder = GradientBuilder.radial(gradient.getGradientRadius());
                            builder.setColors(AppUtils.parseColorArray(gradient.getColorList()));
                            builder.into(gradientHolder.gradientView);
                        } else if (gradient.getGradientType() == 2) {
                            GradientBuilder builder = GradientBuilder.sweep();
                            builder.setAngle(gradient.getAngle());
                            builder.setColors(AppUtils.parseColorArray(gradient.getColorList()));
                            builder.into(gradientHolder.gradientView);
                        }
                    }

                    // The matching row gets the colored border and check icon, and every other row
                    // is reset to the white border with no icon, because holders are reused across
                    // positions.
                    if (this.isSameGradient(this.selectedGradient, gradient)) {
                        gradientHolder.selectCard.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                        gradientHolder.selectIcon.setVisibility(View.VISIBLE);
                    } else {
                        gradientHolder.selectCard.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                        gradientHolder.selectIcon.setVisibility(View.GONE);
                    }

                    // GradientClickListener receives this adapter, the item, its position and the
                    // holder, with code 1 here and 6 in the other mode.
                    gradientHolder.itemView.setOnClickListener(new GradientClickListener(this, gradient, position, gradientHolder, 1));
                    return;
                }

                // Reached for the null cell; its lock icon shows unless the ad-free purchase is
                // owned.
                CustomGradientViewHolder customHolder = (CustomGradientViewHolder) holder;
                if (!SessionManager.getInstanceG().isPurchasedAdFree()) {
                    customHolder.lockIcon.setVisibility(View.VISIBLE);
                } else {
                    customHolder.lockIcon.setVisibility(View.GONE);
                }

                // ItemClickListener4 receives the position, code 1 and this adapter.
                customHolder.itemView.setOnClickListener(new ItemClickListener4(position, 1, this));
                return;
            }
            default: {
                // Same rendering rules as mode 0, mapped to OptionViewHolder fields: thumbnail for
                // the swatch, lockIcon for the badge, and cardView and checkIcon for the
                // selection.
                if (holder instanceof OptionViewHolder) {
                    OptionViewHolder optionHolder = (OptionViewHolder) holder;
                    GradientColor gradient = (GradientColor) this.items.get(position);
                    Objects.toString(gradient);
                    if (gradient == null) {
                        return;
                    }

                    gradient.getIsFree();
                    if (!SessionManager.getInstanceG().isPurchasedAdFree()) {
                        if (gradient.getIsFree() != null) {
                            if (gradient.getIsFree() == 1) {
                                optionHolder.lockIcon.setVisibility(View.GONE);
                            } else {
                                optionHolder.lockIcon.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        optionHolder.lockIcon.setVisibility(View.GONE);
                    }

                    if (gradient.getColorList() != null && gradient.getColorList().length >= 2 && gradient.getGradientType() != null) {
                        if (gradient.getGradientType() == 0) {
                            if (gradient.getAngle() != null && gradient.getColorList() != null && gradient.getColorList().length >= 2) {
                                GradientBuilder builder = GradientBuilder.linear();
                                builder.setAngle(gradient.getAngle());
                                builder.setColors(AppUtils.parseColorArray(gradient.getColorList()));
                                builder.into(optionHolder.thumbnail);
                            } else {
                                GradientBuilder builder = GradientBuilder.linear();
                                builder.setAngle(0.0F);
                                builder.setColors(AppUtils.parseColorArray(gradient.getColorList()));
                                builder.into(optionHolder.thumbnail);
                            }
                        } else if (gradient.getGradientType() == 1) {
                            if (gradient.getGradientRadius() != null && gradient.getGradientRadius() > 0.0F) {
                                gradient.setGradientRadius(gradient.getGradientRadius());
                            } else {
                                gradient.setGradientRadius(100.0F);
                            }

                            GradientBuilder builder = GradientBuilder.radial(gradient.getGradientRadius());
                            builder.setColors(AppUtils.parseColorArray(gradient.getColorList()));
                            builder.into(optionHolder.thumbnail);
                        } else if (gradient.getGradientType() == 2) {
                            GradientBuilder builder = GradientBuilder.sweep();
                            builder.setAngle(gradient.getAngle());
                            builder.setColors(AppUtils.parseColorArray(gradient.getColorList()));
                            builder.into(optionHolder.thumbnail);
                        }
                    }

                    if (this.isSameGradient(this.selectedGradient, gradient)) {
                        optionHolder.cardView.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                        optionHolder.checkIcon.setVisibility(View.VISIBLE);
                    } else {
                        optionHolder.cardView.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                        optionHolder.checkIcon.setVisibility(View.GONE);
                    }

                    optionHolder.itemView.setOnClickListener(new GradientClickListener(this, gradient, position, optionHolder, 6));
                    return;
                }

                CardViewHolder3 cardHolder = (CardViewHolder3) holder;
                // The static card is highlighted exactly when selectedGradient is null, the
                // reverse of gradient rows, which need a match.
                if (this.selectedGradient == null) {
                    cardHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                } else {
                    cardHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                }

                // Its thumbnail field, looked up from the proLabel view, shows unless the ad-free
                // purchase is owned.
                if (!SessionManager.getInstanceG().isPurchasedAdFree()) {
                    cardHolder.thumbnail.setVisibility(View.VISIBLE);
                } else {
                    cardHolder.thumbnail.setVisibility(View.GONE);
                }

                // The icon and the card get separate CardClickListener instances with codes 0 and
                // 1, both carrying this adapter and the position.
                cardHolder.icon.setOnClickListener(new CardClickListener(this, position, 0));
                CardClickListener cardClickListener = new CardClickListener(this, position, 1);
                cardHolder.cardView.setOnClickListener(cardClickListener);
                return;
            }
        }
    }

    /**
     * Type 0 (viewType) inflates card_gradient in both modes. Any other type inflates the mode's
     * extra cell: card_gradient_custom in mode 0, text_background_gradient_static_options
     * otherwise.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch(this.mode){
            case 0: {
                View view;
                if (type == viewType) {
                    // Both modes share this layout and its view ids, so swatch rows differ only in
                    // the holder class that binds them.
                    view = ListUtils.inflate(parent, R.layout.card_gradient, null);
                    GradientViewHolder gradientHolder = new GradientViewHolder(null, view);
                    gradientHolder.gradientView = (ImageView) view.findViewById(R.id.layGradient);
                    ImageView selectImage = (ImageView) view.findViewById(R.id.imgSelectGradient);
                    gradientHolder.selectCard = (CardView) view.findViewById(R.id.laySelectGradient);
                    gradientHolder.selectIcon = (ImageView) view.findViewById(R.id.imgSelectRight);
                    gradientHolder.proLabel = (ImageView) view.findViewById(R.id.proLabel);
                    return gradientHolder;
                }

                view = ListUtils.inflate(parent, R.layout.card_gradient_custom, null);
                CustomGradientViewHolder customHolder = new CustomGradientViewHolder(view);
                ImageView gradientImage = (ImageView) view.findViewById(R.id.layGradient);
                customHolder.lockIcon = (ImageView) view.findViewById(R.id.proLabel);
                return customHolder;
            }
            default: {
                View view;
                if (type == viewType) {
                    view = ListUtils.inflate(parent, R.layout.card_gradient, null);
                    OptionViewHolder optionHolder = new OptionViewHolder(view);
                    optionHolder.thumbnail = (ImageView) view.findViewById(R.id.layGradient);
                    ImageView selectImage = (ImageView) view.findViewById(R.id.imgSelectGradient);
                    optionHolder.cardView = (CardView) view.findViewById(R.id.laySelectGradient);
                    optionHolder.checkIcon = (ImageView) view.findViewById(R.id.imgSelectRight);
                    optionHolder.lockIcon = (ImageView) view.findViewById(R.id.proLabel);
                    return optionHolder;
                }

                view = ListUtils.inflate(parent, R.layout.text_background_gradient_static_options, null);
                CardViewHolder3 cardHolder = new CardViewHolder3(view);
                ImageView gradientImage = (ImageView) view.findViewById(R.id.layGradient);
                cardHolder.icon = (ImageView) view.findViewById(R.id.btnBlendNone);
                cardHolder.cardView = (CardView) view.findViewById(R.id.cardPlus);
                cardHolder.container = (RelativeLayout) view.findViewById(R.id.transBorderlayout);
                cardHolder.thumbnail = (ImageView) view.findViewById(R.id.proLabel);
                return cardHolder;
            }
        }
    }
}
