/*
 * Holds one sticker's position, size, rotation, colour, shadow, stroke, filter, link, mask and
 * layer settings as a Serializable record that Gson maps to and from JSON by the key in each
 * SerializedName. Fields left out of the JSON keep their initial values, since Gson builds the
 * object through the no-argument constructor. clone produces a new instance while setAllValues
 * overwrites an existing one through the setters; both give the values array its own copy and
 * share the other referenced objects. stickerType is stored loosely as Object and read back
 * through getStickerType as an int.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Implementing Cloneable is what lets super.clone in clone succeed instead of throwing
 * CloneNotSupportedException.
 */
public class StickerJson implements Serializable, Cloneable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("xPos")
    private Float xPos;

    @Expose
    @SerializedName("yPos")
    private Float yPos;

    @Expose
    @SerializedName("sticker_image")
    private String stickerImage;

    /**
     * This and the two axis angles start at 0.0 rather than null; setAllValues unboxes all three
     * in its NaN checks, so a null angle on the source object, for instance from an explicit JSON
     * null, would throw there.
     */
    @Expose
    @SerializedName("angle")
    private Double angle = 0.0;

    @Expose
    @SerializedName("xAngle")
    private Double xAngle = 0.0;

    @Expose
    @SerializedName("yAngle")
    private Double yAngle = 0.0;

    @Expose
    @SerializedName("flip_horizontal")
    private Boolean isFlipHorizontal = false;

    @Expose
    @SerializedName("flip_vertical")
    private Boolean isFlipVertical = false;

    @Expose
    @SerializedName("height")
    private Float height;

    @Expose
    @SerializedName("width")
    private Float width;

    @Expose
    @SerializedName("color")
    private String color;

    @Expose
    @SerializedName("isStickerColorChange")
    private Boolean isStickerColorChange = false;

    /**
     * Starts at 100 when neither a setter nor the JSON supplies a value; setOpacity stores
     * whatever Integer it is given, so this class checks no range.
     */
    @Expose
    @SerializedName("opacity")
    private Integer opacity = 100;

    @Expose
    @SerializedName("isReEdited")
    private Boolean isReEdited = false;

    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * Being transient, this is skipped by Java serialization and, under Gson's default exclusion
     * of transient fields, by JSON too, so a deserialized sticker has a null drawable until
     * setDrawable is called.
     */
    @Expose
    @SerializedName("drawable")
    private transient Drawable drawable;

    /**
     * A sticker read from JSON without this key or the next gets true here and false for
     * isStickerLock.
     */
    @Expose
    @SerializedName("isStickerVisible")
    private Boolean isStickerVisible = true;

    @Expose
    @SerializedName("isStickerLock")
    private Boolean isStickerLock = false;

    /**
     * Nine zeros by default. clone and setAllValues copy this array, but getValues and setValues
     * pass the same array object in and out, so writes through either reach this sticker.
     */
    @Expose
    @SerializedName("values")
    private float[] values = new float[9];

    /**
     * Holds -1 until an index is assigned or read from the JSON key index.
     */
    @Expose
    @SerializedName("index")
    private Integer stickerIndex = -1;
//Shadow features
    @Expose
    @SerializedName("shadowWidth")
    private Float shadowWidth;

    @Expose
    @SerializedName("shadowHeight")
    private Float shadowHeight;

    @Expose
    @SerializedName("shadowOpacity")
    private Integer shadowOpacity;

    @Expose
    @SerializedName("shadowRadius")
    private Float shadowRadius;

    @Expose
    @SerializedName("shadowColor")
    private String shadowColor;

    /**
     * The shadow and stroke fields have no initial value, so on a new instance, or when the JSON
     * omits them, getShadowEnable and getStrokeEnable return null and a caller that unboxes them
     * to boolean gets a NullPointerException.
     */
    @Expose
    @SerializedName("isShadowEnable")
    private Boolean isShadowEnable;

    @Expose
    @SerializedName("isStrokeEnable")
    private Boolean isStrokeEnable;

    @Expose
    @SerializedName("strokeWidth")
    private Float strokeWidth;

    @Expose
    @SerializedName("strokeColor")
    private String strokeColor;

    @Expose
    @SerializedName("strokeOpacity")
    private Integer strokeOpacity;

    @Expose
    @SerializedName("strokeGlow")
    private Float strokeGlow;


//Filter features
    @Expose
    @SerializedName("filter_name")
    private String filterName;

    @Expose
    @SerializedName("filter_value")
    private Integer filterValue;

    /**
     * brightness through sharpness start at 50, vignette and blurValue at 0, and highlights, which
     * has no initializer, at null.
     */
    @Expose
    @SerializedName("brightness")
    private Float brightness = 50f;

    @Expose
    @SerializedName("contrast")
    private Float contrast = 50f;

    @Expose
    @SerializedName("exposure")
    private Float exposure = 50f;

    @Expose
    @SerializedName("saturation")
    private Float saturation = 50f;

    @Expose
    @SerializedName("warmth")
    private Float warmth = 50f;

    @Expose
    @SerializedName("sharpness")
    private Float sharpness = 50f;

    @Expose
    @SerializedName("highlights")
    private Float highlights;

    @Expose
    @SerializedName("vignette")
    private Float vignette = 0f;

    @Expose
    @SerializedName("blur_value")
    private Float blurValue = 0f;

    @Expose
    @SerializedName("mask_image")
    private String maskImage;

    @Expose
    @SerializedName("blend_filter")
    private String blendFilter;

    /**
     * A primitive boolean, so unlike the Boolean flags around it this one is never null and stays
     * false when the JSON omits it.
     */
    @Expose
    @SerializedName("is_drawing_sticker")
    private boolean isDrawingSticker = false;


    @Expose
    @SerializedName("is_free")
    private Integer isFree = 1; //1 is free, 0 is not


    /**
     * Held by reference: clone and setAllValues both give the copy this same StickerLink, so
     * changing the link object on one sticker shows on the other.
     */
    @Expose
    @SerializedName("sticker_link_json")
    private StickerLink linkJson;

    @Expose
    @SerializedName("isLinkAdded")
    private Boolean isLinkAdded = false;


    //Sticker mask variables

    @Expose
    @SerializedName("sticker_type")
    private Object stickerType = 1;

    @Expose
    @SerializedName("sticker_mask_color")
    private String stickerMaskColor;

    @Expose
    @SerializedName("sticker_mask_ob_gradient_color")
    private GradientColor stickerMaskObGradientColor;

    @Expose
    @SerializedName("sticker_mask_pattern")
    private String stickerMaskPattern;

    /**
     * The JSON key begins with a capital S, unlike the other mask keys, and Gson matches keys
     * case-sensitively, so JSON written with a lowercase s leaves this at its initial 2.
     */
    @Expose
    @SerializedName("Sticker_mask_pattern_type")
    private Integer stickerMaskPatternType = 2;

    @Expose
    @SerializedName("sticker_mask_effect")
    private String stickerMaskEffect;

    @Expose
    @SerializedName("is_svg")
    private Integer isSvg = 0;

    //layer variables

    @Expose
    @SerializedName("layer_index")
    private Integer layer_index;

    /**
     * Gson calls this constructor, which is why the field initializers above supply the values for
     * any key missing from the JSON.
     */
    public StickerJson() {

    }


    /**
     * Sets only id; every other field keeps its initializer, so for example opacity is 100 and the
     * shadow and stroke fields are null.
     */
    public StickerJson(Integer id) {
        super();
        this.id = id;
    }

    @Override
    public StickerJson clone() throws CloneNotSupportedException {
        // super.clone already copies every field as a shallow copy, including xAngle, yAngle,
        // stickerType, stickerMaskPatternType and isSvg that the assignments below leave out; the
        // explicit lines repeat that, so only values ends up with its own object.
        StickerJson obj = (StickerJson) super.clone();

        obj.id = this.id;
        obj.xPos = this.xPos;
        obj.yPos = this.yPos;
        obj.stickerImage = this.stickerImage;
        obj.angle = this.angle;
        obj.height = this.height;
        obj.width = this.width;
        obj.color = this.color;
        obj.isStickerColorChange = this.isStickerColorChange;
        obj.opacity = this.opacity;
        obj.isReEdited = this.isReEdited;
        obj.status = this.status;
        obj.drawable = this.drawable;
        obj.isStickerVisible = this.isStickerVisible;
        obj.isStickerLock = this.isStickerLock;
        obj.stickerIndex = this.stickerIndex;
        obj.isFlipHorizontal = this.isFlipHorizontal;
        obj.isFlipVertical = this.isFlipVertical;

        obj.shadowColor = this.shadowColor;
        obj.shadowHeight = this.shadowHeight;
        obj.shadowWidth = this.shadowWidth;
        obj.shadowOpacity = this.shadowOpacity;
        obj.shadowRadius = this.shadowRadius;
        obj.isShadowEnable = this.isShadowEnable;

        obj.filterName = this.filterName;
        obj.filterValue = this.filterValue;

        obj.brightness = this.brightness;
        obj.contrast = this.contrast;
        obj.exposure = this.exposure;
        obj.saturation = this.saturation;
        obj.warmth = this.warmth;
        obj.sharpness = this.sharpness;
        obj.highlights = this.highlights;
        obj.vignette = this.vignette;
        obj.blurValue = this.blurValue;

        obj.maskImage = this.maskImage;
        obj.blendFilter = this.blendFilter;

        obj.isFree = this.isFree;
        // values must be non-null at this point, unlike in setAllValues, which accepts a null
        // array; a null here makes clone throw NullPointerException.
        obj.values = this.values.clone();
        obj.isDrawingSticker = this.isDrawingSticker;

        obj.linkJson = this.linkJson;
        obj.isLinkAdded = this.isLinkAdded;

        obj.isStrokeEnable = this.isStrokeEnable;
        obj.strokeWidth = this.strokeWidth;
        obj.strokeColor = this.strokeColor;
        obj.strokeOpacity = this.strokeOpacity;
        obj.strokeGlow = this.strokeGlow;

        //Sticker mask variables
        obj.stickerMaskColor = this.stickerMaskColor;
        // Like drawable and linkJson, this GradientColor is shared between original and copy
        // rather than duplicated.
        obj.stickerMaskObGradientColor = this.stickerMaskObGradientColor;
        obj.stickerMaskPattern = this.stickerMaskPattern;
        obj.stickerMaskEffect = this.stickerMaskEffect;

        obj.layer_index = this.layer_index;

        return obj;
    }



    /**
     * Lists the exposed fields except stickerType and isSvg, uses Arrays.toString so values prints
     * its numbers rather than an array identity, and prints drawable through its own toString.
     */
    public String toString() {
        return "StickerJson{" +
                "id=" + id +
                ", xPos=" + xPos +
                ", yPos=" + yPos +
                ", stickerImage='" + stickerImage + '\'' +
                ", angle=" + angle +
                ", xAngle=" + xAngle +
                ", yAngle=" + yAngle +
                ", isFlipHorizontal=" + isFlipHorizontal +
                ", isFlipVertical=" + isFlipVertical +
                ", height=" + height +
                ", width=" + width +
                ", color='" + color + '\'' +
                ", isStickerColorChange=" + isStickerColorChange +
                ", opacity=" + opacity +
                ", isReEdited=" + isReEdited +
                ", status=" + status +
                ", drawable=" + drawable +
                ", isStickerVisible=" + isStickerVisible +
                ", isStickerLock=" + isStickerLock +
                ", values=" + Arrays.toString(values) +
                ", stickerIndex=" + stickerIndex +
                ", shadowWidth=" + shadowWidth +
                ", shadowHeight=" + shadowHeight +
                ", shadowOpacity=" + shadowOpacity +
                ", shadowRadius=" + shadowRadius +
                ", shadowColor='" + shadowColor + '\'' +
                ", isShadowEnable=" + isShadowEnable +
                ", isStrokeEnable=" + isStrokeEnable +
                ", strokeWidth=" + strokeWidth +
                ", strokeColor='" + strokeColor + '\'' +
                ", strokeOpacity=" + strokeOpacity +
                ", strokeGlow=" + strokeGlow +
                ", filterName='" + filterName + '\'' +
                ", filterValue=" + filterValue +
                ", brightness=" + brightness +
                ", contrast=" + contrast +
                ", exposure=" + exposure +
                ", saturation=" + saturation +
                ", warmth=" + warmth +
                ", sharpness=" + sharpness +
                ", highlights=" + highlights +
                ", vignette=" + vignette +
                ", blurValue=" + blurValue +
                ", maskImage='" + maskImage + '\'' +
                ", blendFilter='" + blendFilter + '\'' +
                ", isDrawingSticker=" + isDrawingSticker +
                ", isFree=" + isFree +
                ", linkJson=" + linkJson +
                ", isLinkAdded=" + isLinkAdded +
                ", stickerMaskColor='" + stickerMaskColor + '\'' +
                ", stickerMaskObGradientColor=" + stickerMaskObGradientColor +
                ", stickerMaskPattern='" + stickerMaskPattern + '\'' +
                ", stickerMaskPatternType=" + stickerMaskPatternType +
                ", stickerMaskEffect='" + stickerMaskEffect + '\'' +
                ", layer_index=" + layer_index +
                '}';
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * xPos, yPos, height and width have no initial value, so their getters return null on a new
     * instance until a setter or the JSON supplies one.
     */
    public Float getXPos() {
        return xPos;
    }

    public void setXPos(Float xPos){
        this.xPos = xPos;
    }

    public Float getYPos(){
        return yPos;
    }

    public void setYPos(Float yPos){
        this.yPos = yPos;
    }

    public String getStickerImage() {
        return stickerImage;
    }

    public void setStickerImage(String stickerImage) {
        this.stickerImage = stickerImage;
    }

    public void setAngle(Double angle){
        this.angle = angle;
    }

    public Double getAngle(){
        return angle;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public Float getWidth() {
        return width;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Boolean getStickerColorChange() {
        return isStickerColorChange;
    }

    public void setStickerColorChange(Boolean stickerColorChange) {
        isStickerColorChange = stickerColorChange;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public Boolean getReEdited() {
        return isReEdited;
    }

    public void setReEdited(Boolean reEdited) {
        isReEdited = reEdited;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public Boolean getStickerVisible() {
        return isStickerVisible;
    }

    public void setStickerVisible(Boolean stickerVisible) {
        isStickerVisible = stickerVisible;
    }

    public Boolean getStickerLock() {
        return isStickerLock;
    }

    public void setStickerLock(Boolean stickerLock) {
        isStickerLock = stickerLock;
    }

    /**
     * Returns the live array, not a copy; writing into it changes this sticker's state directly.
     */
    public float[] getValues() {
        return values;
    }

    /**
     * Stores the given array itself, so the caller and this sticker share it afterward; null is
     * accepted, but clone then throws.
     */
    public void setValues(float[] values) {
        this.values = values;
    }

    public Integer getStickerIndex() {
        return stickerIndex;
    }

    /**
     * Stores the given Integer as is, null included, replacing the -1 default.
     */
    public void setStickerIndex(Integer index) {
        this.stickerIndex = index;
    }

    public Boolean getIsFlipHorizontal() {
        return isFlipHorizontal;
    }

    public void setIsFlipHorizontal(Boolean flipHorizontal) {
        isFlipHorizontal = flipHorizontal;
    }

    public Boolean getIsFlipVertical() {
        return isFlipVertical;
    }

    public void setIsFlipVertical(Boolean flipVertical) {
        isFlipVertical = flipVertical;
    }

    public Float getShadowWidth() {
        return shadowWidth;
    }

    public void setShadowWidth(Float shadowWidth) {
        this.shadowWidth = shadowWidth;
    }

    public Float getShadowHeight() {
        return shadowHeight;
    }

    public void setShadowHeight(Float shadowHeight) {
        this.shadowHeight = shadowHeight;
    }

    public Integer getShadowOpacity() {
        return shadowOpacity;
    }

    public void setShadowOpacity(Integer shadowOpacity) {
        this.shadowOpacity = shadowOpacity;
    }

    public Float getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(Float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public Boolean getShadowEnable() {
        return isShadowEnable;
    }

    public void setShadowEnable(Boolean shadowEnable) {
        isShadowEnable = shadowEnable;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public Integer getFilterValue() {
        return filterValue;
    }

    /**
     * Takes a primitive int, so this setter cannot put null back into filterValue; setAllValues
     * writes the field directly, which lets a null value carry over.
     */
    public void setFilterValue(int filterValue) {
        this.filterValue = filterValue;
    }

    public Float getBrightness() {
        return brightness;
    }

    public void setBrightness(Float brightness) {
        this.brightness = brightness;
    }

    public Float getContrast() {
        return contrast;
    }

    public void setContrast(Float contrast) {
        this.contrast = contrast;
    }

    public Float getExposure() {
        return exposure;
    }

    public void setExposure(Float exposure) {
        this.exposure = exposure;
    }

    public Float getSaturation() {
        return saturation;
    }

    public void setSaturation(Float saturation) {
        this.saturation = saturation;
    }

    public Float getWarmth() {
        return warmth;
    }

    public void setWarmth(Float warmth) {
        this.warmth = warmth;
    }

    public Float getSharpness() {
        return sharpness;
    }

    public void setSharpness(Float sharpness) {
        this.sharpness = sharpness;
    }

    public Float getHighlights() {
        return highlights;
    }

    public void setHighlights(Float highlights) {
        this.highlights = highlights;
    }

    public Float getVignette() {
        return vignette;
    }

    public void setVignette(Float vignette) {
        this.vignette = vignette;
    }

    public Float getBlurValue() {
        return blurValue;
    }

    public void setBlurValue(Float blurValue) {
        this.blurValue = blurValue;
    }

    public String getMaskImage() {
        return maskImage;
    }

    public void setMaskImage(String maskImage) {
        this.maskImage = maskImage;
    }

    public String getBlendFilter() {
        return blendFilter;
    }

    public void setBlendFilter(String blendFilter) {
        this.blendFilter = blendFilter;
    }


    public boolean isDrawingSticker() {
        return isDrawingSticker;
    }

    public void setDrawingSticker(boolean drawingSticker) {
        isDrawingSticker = drawingSticker;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }


    /**
     * Copies every field of obj onto this instance, mostly with the setters, so a later setter that adds
     * logic applies here too. The angles pass through a NaN check, so a NaN rotation arrives here
     * as 0.0.
     */
    public void setAllValues(StickerJson obj) {

        setId(obj.getId());
        setXPos(obj.getXPos());
        setYPos(obj.getYPos());
        // Double.isNaN unboxes each getter result, so obj must hold non-null angles; infinities
        // pass the check and are copied unchanged.
        setXAngle(!Double.isNaN(obj.getXAngle()) ? obj.getXAngle() : 0.0);
        setYAngle(!Double.isNaN(obj.getYAngle()) ? obj.getYAngle() : 0.0);
        setAngle(!Double.isNaN(obj.getAngle()) ? obj.getAngle() : 0.0);
        setHeight(obj.getHeight());
        setWidth(obj.getWidth());
        setStickerImage(obj.getStickerImage());
        setColor(obj.getColor());
        setStickerColorChange(obj.getStickerColorChange());
        setOpacity(obj.getOpacity());
        setReEdited(obj.getReEdited());
        setStatus(obj.getStatus());
        // The Drawable is shared, not copied, so both stickers refer to the same drawable object.
        setDrawable(obj.getDrawable());
        setStickerVisible(obj.getStickerVisible());
        setStickerLock(obj.getStickerLock());
        setStickerIndex(obj.getStickerIndex());
        setIsFlipVertical(obj.getIsFlipVertical());
        setIsFlipHorizontal(obj.getIsFlipHorizontal());

        setShadowColor(obj.getShadowColor());
        setShadowHeight(obj.getShadowHeight());
        setShadowWidth(obj.getShadowWidth());
        setShadowOpacity(obj.getShadowOpacity());
        setShadowRadius(obj.getShadowRadius());
        setShadowEnable(obj.getShadowEnable());

        setFilterName(obj.getFilterName());
        // Assigned directly because setFilterValue takes an int: passing a null Integer there
        // would throw on unboxing, whereas this line carries a null over unchanged.
        this.filterValue = obj.getFilterValue();

        setBrightness(obj.getBrightness());
        setContrast(obj.getContrast());
        setExposure(obj.getExposure());
        setSaturation(obj.getSaturation());
        setWarmth(obj.getWarmth());
        setSharpness(obj.getSharpness());
        setHighlights(obj.getHighlights());
        setVignette(obj.getVignette());
        setBlurValue(obj.getBlurValue());

        setMaskImage(obj.getMaskImage());
        setBlendFilter(obj.getBlendFilter());

        // The array is copied, so writing into one sticker's values does not change obj's.
        setValues(obj.getValues() != null ? obj.getValues().clone() : null);
        // isDrawingSticker returns a primitive, so this copy can never fail on a null the way the
        // angle checks above can.
        setDrawingSticker(obj.isDrawingSticker());
        setIsFree(obj.getIsFree());

        setStrokeEnable(obj.getStrokeEnable());
        setStrokeWidth(obj.getStrokeWidth());
        setStrokeColor(obj.getStrokeColor());
        setStrokeOpacity(obj.getStrokeOpacity());
        setStrokeGlow(obj.getStrokeGlow());


        //Sticker link variables
        setLinkJson(obj.getLinkJson());
        setLinkAdded(obj.getLinkAdded());

        //Sticker mask variables
        setStickerType(obj.getStickerType());
        // getStickerType returns an int, so what lands here is always an Integer: a String type on
        // obj, or a fractional number such as 2.5, becomes 1, while 2.0 becomes 2.
        setStickerType(obj.getStickerType());
        setStickerMaskColor(obj.getStickerMaskColor());
        setStickerMaskObGradientColor(obj.getStickerMaskObGradientColor());
        setStickerMaskPattern(obj.getStickerMaskPattern());
        setStickerMaskPatternType(obj.getStickerMaskPatternType());
        setStickerMaskEffect(obj.getStickerMaskEffect());
        // isSvg, stickerMaskPatternType and layer_index are boxed Integers and pass null through
        // unchanged.
        setIsSvg(obj.getIsSvg());

        //Layer variable
        setLayer_index(obj.getLayer_index());

    }


    public Double getXAngle() {
        return xAngle;
    }

    public void setXAngle(Double xAngle) {
        this.xAngle = xAngle;
    }

    public Double getYAngle() {
        return yAngle;
    }

    public void setYAngle(Double YAngle) {
        this.yAngle = YAngle;
    }

    public StickerLink getLinkJson() {
        return linkJson;
    }

    public void setLinkJson(StickerLink linkJson) {
        this.linkJson = linkJson;
    }

    public Boolean getLinkAdded() {
        return isLinkAdded;
    }

    public void setLinkAdded(Boolean linkAdded) {
        isLinkAdded = linkAdded;
    }

    public Boolean getStrokeEnable() {
        return isStrokeEnable;
    }

    public void setStrokeEnable(Boolean strokeEnable) {
        isStrokeEnable = strokeEnable;
    }

    public Float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(Float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public Integer getStrokeOpacity() {
        return strokeOpacity;
    }

    public void setStrokeOpacity(Integer strokeOpacity) {
        this.strokeOpacity = strokeOpacity;
    }

    public Float getStrokeGlow() {
        return strokeGlow;
    }

    public void setStrokeGlow(Float strokeGlow) {
        this.strokeGlow = strokeGlow;
    }

    /**
     * Reads the loosely typed field: a String gives 1 whatever its text, a Number gives its int
     * value when it is whole, and null or any other type gives 1. For example Integer 3 gives 3,
     * and Double 2.0, which is how Gson by default reads a JSON 2 into an Object field, also gives
     * 2.
     */
    public int getStickerType() {
        if(stickerType instanceof String)
            return 1;

        if (stickerType instanceof Number) {
            Number num = (Number) stickerType;
            double value = num.doubleValue();
            int i = (int) value;
            // The round trip through int rejects fractions and out-of-range values: 2.5 casts to 2
            // and fails, 1e10 casts to Integer.MAX_VALUE and fails, and NaN casts to 0 and fails,
            // so all three fall through to 1.
            if (value == i) {
                return (int) value;
            }
        }
        // anything that is not a whole number counts as type 1
        return 1;
    }

    /**
     * Accepts only an int, so after any call to this setter the field holds an Integer.
     */
    public void setStickerType(int stickerType) {
        this.stickerType = stickerType;
    }

    public String getStickerMaskColor() {
        return stickerMaskColor;
    }

    public void setStickerMaskColor(String stickerMaskColor) {
        this.stickerMaskColor = stickerMaskColor;
    }

    public GradientColor getStickerMaskObGradientColor() {
        return stickerMaskObGradientColor;
    }

    public void setStickerMaskObGradientColor(GradientColor stickerMaskObGradientColor) {
        this.stickerMaskObGradientColor = stickerMaskObGradientColor;
    }

    public String getStickerMaskPattern() {
        return stickerMaskPattern;
    }

    public void setStickerMaskPattern(String stickerMaskPattern) {
        this.stickerMaskPattern = stickerMaskPattern;
    }

    /**
     * Returns 2 unless changed, including for JSON that spells the key with a lowercase s.
     */
    public Integer getStickerMaskPatternType() {
        return stickerMaskPatternType;
    }

    public void setStickerMaskPatternType(Integer stickerMaskPatternType) {
        this.stickerMaskPatternType = stickerMaskPatternType;
    }

    public String getStickerMaskEffect() {
        return stickerMaskEffect;
    }

    public void setStickerMaskEffect(String stickerMaskEffect) {
        this.stickerMaskEffect = stickerMaskEffect;
    }

    public Integer getIsSvg() {
        return isSvg;
    }

    public void setIsSvg(Integer isSvg) {
        this.isSvg = isSvg;
    }

    /**
     * layer_index has no initializer, so this returns null until a setter or the JSON key
     * layer_index supplies one.
     */
    public Integer getLayer_index() {
        return layer_index;
    }

    public void setLayer_index(Integer layer_index) {
        this.layer_index = layer_index;
    }
}
