/*
 * Keeps the currently held keys as a singly linked list of KeyDown nodes, newest first. The list
 * is fed by pressed and released handlers that the track methods install on a pane, node or stage.
 * A press is recorded only when the text converter yields non-null text and the KeyCode is not
 * already held, so repeats of a held key neither add a node nor notify the watcher again. A
 * release unlinks every node with that KeyCode, and events with non-null converter text are
 * consumed.
 */
package onion.fx;

import javafx.scene.Node;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

import onion.fx.freepane.FXFreePaneX;

import org.syrabex.solar.general.SimpleActionForString;
import org.syrabex.solar.general.SimpleStringBuffer;

public class KeyTracker{

	/**
	 * Head of the held-key list, newest press first; null when no key is held.
	 */
	private KeyDown keyDownList_;
	private SimpleActionForString keyPressedWatcher_;

	/**
	 * Default conversion uses the event's own text, so any event with non-null text is tracked.
	 */
	private static final KeyTextConverter DEFAULT_TEXT_CONVERTER=new KeyTextConverter(){
		@Override
		public String getKeyText(KeyEvent keyEvent){
			return keyEvent.getText();
		}
	};

	private final KeyTextConverter keyTextConverter_;

	public KeyTracker(){
		this(DEFAULT_TEXT_CONVERTER);
	}

	public KeyTracker(KeyTextConverter keyTextConverter){
		keyTextConverter_=keyTextConverter;
	}

	public void setKeyPressedSimpleWatcher(SimpleActionForString watcher){
		keyPressedWatcher_=watcher;
	}

	public void keyPressed(KeyEvent event){
		String text=keyTextConverter_.getKeyText(event);
		if(text!=null){
			if(!isKeyDownByCharacter(event.getCode())){
				keyDownList_=new KeyDown(event.getCode(), text, keyDownList_);

				if(keyPressedWatcher_!=null) keyPressedWatcher_.doAction(text);
			}

			event.consume();
		}

	}

	/**
	 * Builds a bracketed, comma-separated list of held descriptors, newest first, such as [b, a].
	 */
	private final String listKeys(){

		SimpleStringBuffer ss=new SimpleStringBuffer();
		ss.append('[');

		KeyDown current=keyDownList_;
		while(current!=null){
			ss.append(current.descriptor_);

			current=current.previous_;

			if(current!=null) ss.append(", ");
		}
		ss.append(']');

		return ss.toString();
	}

	public void keyReleased(KeyEvent event){

		if(keyDownList_!=null){
			// Releasing a key that is not held leaves the list unchanged.
			keyDownList_=keyDownList_.notifyReleased(event.getCode());
		}

		if(keyTextConverter_.getKeyText(event)!=null) event.consume();
	}


	public void trackPaneFX(FXPane target){
		target.setOnKeyPressed(this::keyPressed);
		target.setOnKeyReleased(this::keyReleased);
	}

	public void trackPaneFX(FXFreePaneX target){
		target.setOnKeyPressed(this::keyPressed);
		target.setOnKeyReleased(this::keyReleased);
	}

	public void trackPaneFX(FXScrollPane target){
		target.setOnKeyPressed(this::keyPressed);
		target.setOnKeyReleased(this::keyReleased);
	}

	public void trackGeneralFX(Node target){
		target.setOnKeyPressed(this::keyPressed);
		target.setOnKeyReleased(this::keyReleased);
	}

	public void trackStage(FXStage target){
		target.setOnKeyPressed(this::keyPressed);
		target.setOnKeyReleased(this::keyReleased);
	}


	public boolean isAnyKeyDown(){

		if(keyDownList_!=null) return true;

		return false;
	}

	/**
	 * Matches on the converted text stored at press time, not on the KeyCode.
	 */
	public boolean isKeyDownByDescriptor(String textDescriptor){
		if(keyDownList_==null) return false;

		return keyDownList_.getByDescriptor(textDescriptor)!=null;
	}

	public boolean isKeyDownByCharacter(KeyCode character){
		if(keyDownList_==null) return false;

		if(keyDownList_.getByKeyDown(character)!=null) return true;

		return false;
	}

	public static interface KeyTextConverter{
		public String getKeyText(KeyEvent keyEvent);
	}

	private static final class KeyDown{
		private KeyDown previous_;
		private final String descriptor_;
		private final KeyCode character_;

		
		public KeyDown(KeyCode character, String descriptor, KeyDown previous){
			character_=character;
			descriptor_=descriptor;
			previous_=previous;
		}

		public KeyDown getByDescriptor(String query){
			if(descriptor_.equals(query)) return this;
			
			if(previous_!=null){
				return previous_.getByDescriptor(query);
			}

			return null;
		}

		public KeyDown getByKeyDown(KeyCode query){
			if(character_.equals(query)) return this;
			
			if(previous_!=null){
				return previous_.getByKeyDown(query);
			}

			return null;
		}

		/**
		 * Recursively rebuilds the list from the tail and returns the new head with every node of
		 * the released code removed: releasing B from A→B→C returns A→C.
		 */
		public KeyDown notifyReleased(KeyCode released){
			if(previous_!=null) previous_=previous_.notifyReleased(released);

			if(character_.equals(released)){
				return previous_;
			}

			return this;
		}

	}
}
