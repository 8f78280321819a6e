package onion.fx;

/**
 * addPane takes a creator that fills a target element, rather than a finished node. It returns the
 * pane item so its heading can be styled.
 */
public interface FXTitledListI {

	/**
	 * 
	 * @param title
	 * @param creator the function to actually create the element;
	 * can use the current class to also create an easy connector it is as such:
	 * I.e. 
	 * <pre>
	 * public static final FXElement createGreenPart(FXElement target) {
	 * 	return target.newRowBuilder().setHGap(...)
	 * 		.addLabelFX(...)
	 * 		.newTextField(...)
	 * 		.addMenuFX()
	 * 			.addItemAction("Set to origin", () -> { mvm_.setXYZValue(0, 0, 0); })
	 * 			.addItemAction("Set to zeros", () -> { mvm_.setXYZValue(0, 0, 0); })
	 * 		.addTextLabel(...)
	 * 		.newTextfield(...)
	 * 		...
	 * 		.build();
	 * }
	 * Then the sub class can do;
	 * jit creator:
	 *     = (FXElement target) -> {
	 * 	            target.createColumn().addTitledPart("Location")
	 * 	                .addComponentFX(createGreenPart(target))
	 * 	                    .build();
	 *             };
	 * </pre>
	 * Actually the sub class can makes this sub class do this directly, in two stages:
	 * Once it decides which method it uses, it passes that up to here.
	 * @return
	 */
	FXTitledItemI addPane(String title, FXJITElementCreator creator);

}
