/*
 * Node holding a text value; provide always returns null, and toString shows the text in single
 * quotes after "TextChild:".
 */
package unnamed;

public final class TextChildNode extends BaseNode implements TemplateProvider
{
    public String text;

    @Override
    public final TextSticker2 provide()
    {
        return null;
    }

    @Override
    public final String toString()
    {
        return StringUtils.appendAndBuild(new StringBuilder("TextChild: '"), this.text, "'");
    }
}
