package unnamed;

/**
 * Places the items from startIndex to endIndex. Each item is placed at its entry in
 * insets and at the offset computed by its own parent-data rule (or the default
 * style's rule), shifted by the optional entry in offsets.
 */
public final class ItemLayoutApplier implements hm1 {
    public final int[] offsets;
    public final int offsetIndex;
    public final int startIndex;
    public final int endIndex;
    public final wc3[] items;
    public final nh1 defaultStyle;
    public final int measureSpec;
    public final ob2 textMeasurer;
    public final int[] insets;

    public ItemLayoutApplier(int[] offsets, int offsetIndex, int startIndex,
                             int endIndex, wc3[] items,
                             nh1 defaultStyle, int measureSpec,
                             ob2 textMeasurer, int[] insets) {
        this.offsets = offsets;
        this.offsetIndex = offsetIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.items = items;
        this.defaultStyle = defaultStyle;
        this.measureSpec = measureSpec;
        this.textMeasurer = textMeasurer;
        this.insets = insets;
    }

    @Override
    public Object invoke(Object placementScope) {
        vc3 scope = (vc3) placementScope;
        // Without offsets, every item is placed from a base vertical position of 0.
        int offsetY = (offsets != null) ? offsets[offsetIndex] : 0;

        // insets is indexed from 0 relative to startIndex, so it needs at least endIndex -
        // startIndex entries.
        for (int i = startIndex; i < endIndex; i++) {
            wc3 item = items[i];

            // Resolve parent data, falling back to the default rule
            Object data = item.D();
            it3 parentData = data instanceof it3
                ? (it3) data : null;
            // The default rule is used both when the data is not an it3 and when its c is null.
            mn1 mathFn = parentData != null && parentData.c != null
                ? parentData.c : defaultStyle.d;

            // Offset given by the item's rule
            int measuredSize = mathFn.g(
                measureSpec, item.e0(), textMeasurer);

            // Place the item at the computed position
            int xPos = insets[i - startIndex];
            // For example, offsetY 10 and a computed offset of 4 place the item at y 14.
            int posY = offsetY + measuredSize;

            vc3.i(scope, item, xPos, posY);
        }

        return dq4.a;
    }
}
