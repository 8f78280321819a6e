/*
 * Adds titled panes to a wrapped JavaFX Accordion and returns each new pane wrapped with the
 * owning stage, the specs and a remover bound to the accordion's pane list. The drag setters pass
 * handlers straight to the accordion and return this for chaining.
 */
package onion.fx;

import javafx.event.EventHandler;
import javafx.scene.control.Accordion;
import javafx.scene.control.TitledPane;
import javafx.scene.input.DragEvent;

import onion.fx.system.FXSpecs;
import onion.fx.system.RemoveCommander;

/**
 * Wrap Accordion and ease use.
 */
public class FXAccordion implements FXTitledListI
{
	private final Accordion base_;
	private final FXStage parentStage_;
	private final FXSpecs specs_;
	
	public FXAccordion(Accordion base, FXStage parentStage, FXSpecs specs)
	{
		base_ = base;
		parentStage_ = parentStage;
		specs_ = specs;
	}
	
	public FXTitledElement addPane(String heading)
	{
		// The pane is appended to the accordion before the wrapper is built, so the remover is
		// given the same pane list and the pane already in it.
		TitledPane pane = new TitledPane();
		pane.setText(heading);
		base_.getPanes().add(pane);
		return new FXTitledElement(pane, new RemoveCommander.SimpleCheckedRemover(base_.getPanes(), pane),parentStage_, specs_);
	}

	@Override
	public FXTitledElement addPane(String heading, FXJITElementCreator elementCreator)
	{
		// Calls the one-argument overload first, so the pane is already in the accordion when the
		// creator is attached.
		FXTitledElement result = addPane(heading);
		result.setAsJIT(elementCreator);
		return result;
	}

	public FXAccordion setOnDragExited(EventHandler<? super DragEvent> handler)
	{
		base_.setOnDragExited(handler);
		return this;
	}

	public FXAccordion setOnDragEntered(EventHandler<? super DragEvent> handler)
	{
		base_.setOnDragEntered(handler);
		return this;
	}

	public FXAccordion setOnDragOver(EventHandler<? super DragEvent> handler)
	{
		base_.setOnDragOver(handler);
		return this;
	}

	public FXAccordion setOnDragDropped(EventHandler<? super DragEvent> handler)
	{
		base_.setOnDragDropped(handler);
		return this;
	}
}
