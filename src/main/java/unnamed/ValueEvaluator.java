/*
 * Blends two TextProperties values for one animation frame: the text alone comes from a separate
 * evaluator, and every other property is copied from one endpoint. getSecond reads the endpoints
 * from endValue's matrix and bitmap fields and rewrites the shared scratch TransformState to carry
 * the two text strings. It fills the single result object that it returns on every call.
 */
package unnamed;

import android.graphics.PointF;

/**
 * Evaluator producing text properties with interpolated text content.
 */
public final class ValueEvaluator extends ChildFontSelectListener {

	public final TransformState scratch;
	public final ChildFontSelectListener stringEvaluator;
	public final TextProperties result;

	public ValueEvaluator(final TransformState transformState,
	                               final ChildFontSelectListener evaluator,
	                               final TextProperties textProps) {
		super(18);
		this.scratch = transformState;
		this.stringEvaluator = evaluator;
		this.result = textProps;
	}

	@Override
	public final Object getSecond(final TransformState endValue) {
		float left = endValue.left;
		float top = endValue.top;
		String startText = ((TextProperties) endValue.matrix).text;
		String endText = ((TextProperties) endValue.bitmap).text;
		float width = endValue.width;
		float height = endValue.height;
		float rotation = endValue.rotation;
		// scratch keeps endValue's geometry but swaps in the plain strings, so stringEvaluator
		// sees the same frame with String endpoints.
		final TransformState textFrame = this.scratch;
		textFrame.left = left;
		textFrame.top = top;
		textFrame.matrix = startText;
		textFrame.bitmap = endText;
		textFrame.width = width;
		textFrame.height = height;
		textFrame.rotation = rotation;
		String interpolatedText = (String) this.stringEvaluator.getSecond(textFrame);
		// Non-text properties switch all at once: a height of exactly 1.0 takes the bitmap side,
		// and any other value, e.g. 0.5, keeps the matrix side.
		TextProperties selectedProps =
				(TextProperties)
						(endValue.height == 1.0F ? endValue.bitmap : endValue.matrix);
		String fontFamily = selectedProps.fontFamily;
		float textSize = selectedProps.textSize;
		TextAlignment alignment = selectedProps.alignment;
		int color = selectedProps.color;
		float lineSpacing = selectedProps.lineSpacing;
		float letterSpacing = selectedProps.letterSpacing;
		int shadowColor = selectedProps.shadowColor;
		int shadowRadius = selectedProps.shadowRadius;
		float shadowDistance = selectedProps.shadowDistance;
		boolean bold = selectedProps.bold;
		PointF shadowOffset = selectedProps.shadowOffset;
		PointF position = selectedProps.position;
		// The same result instance is overwritten and returned on each call, so a caller holding
		// an earlier return sees it change.
		TextProperties outputProps = this.result;
		outputProps.text = interpolatedText;
		outputProps.fontFamily = fontFamily;
		outputProps.textSize = textSize;
		outputProps.alignment = alignment;
		outputProps.color = color;
		outputProps.lineSpacing = lineSpacing;
		outputProps.letterSpacing = letterSpacing;
		outputProps.shadowColor = shadowColor;
		outputProps.shadowRadius = shadowRadius;
		outputProps.shadowDistance = shadowDistance;
		outputProps.bold = bold;
		outputProps.shadowOffset = shadowOffset;
		outputProps.position = position;
		return outputProps;
	}
}
