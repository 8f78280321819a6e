package onion.fx;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.concurrent.TimeUnit;

import javafx.scene.control.Label;
import javafx.scene.layout.BorderPane;

import org.junit.jupiter.api.Test;

/**
 * Switching between cards while the cross-fade of an earlier switch still runs.
 */
class FXCardLayoutTest {

	/** A card asked for again while it is fading out towards another card is the one left shown. */
	@Test
	void theLastCardAskedForIsShownWhenItWasBeingFadedOut() throws Exception {
		FXCardLayout layout = FXTestSupport.onFX(() -> new FXCardLayout(null, null));
		BorderPane pane = (BorderPane) layout.getFXNode();
		Label first = new Label("first");
		Label second = new Label("second");
		FXCardLayout.CardElement firstCard = layout.addNewCard(first);
		FXCardLayout.CardElement secondCard = layout.addNewCard(second);
		FXTestSupport.onFX(firstCard::setActiveCardFX);
		while (FXTestSupport.onFX(pane::getCenter) != first) {
			TimeUnit.MILLISECONDS.sleep(10);
		}
		FXTestSupport.onFX(() -> {
			secondCard.setActiveCardFX();
			return firstCard.setActiveCardFX();
		});
		TimeUnit.MILLISECONDS.sleep(1000);
		assertSame(first, FXTestSupport.onFX(pane::getCenter));
	}
}
