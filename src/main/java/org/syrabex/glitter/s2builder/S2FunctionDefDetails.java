/*
 * Collects a function's parameters, delivered by a blueprint parameter callback, into a linked
 * list of ids and Scratch percent tags. It then produces the block name and the ordered list of
 * parameter names. Each add call makes a new node pointing at the previous head. The recursive
 * walks visit the oldest node first, so output follows add order.
 */
package org.syrabex.glitter.s2builder;

import org.syrabex.glitter.blueprint.BPParametersTargetI;
import org.syrabex.solar.general.SimpleStringBuffer;

import shell.library.ListJSONArrayStore;

public final class S2FunctionDefDetails implements BPParametersTargetI {
	/**
	 * Head is the most recently added parameter; null while there are none.
	 */
	private BlockDefParameter defParameterList_;

	private final String blockID_;
	
	public S2FunctionDefDetails(String blockID) {
		this.blockID_=blockID;
	}

	public void addIntParameter(int parameterIndex,String id) {
		// none of the Scratch blocks have int...
		defParameterList_=new BlockDefParameter(id,"%n",defParameterList_);
	}
	
	/**
	 * Int, byte and double parameters all map to the number tag %n, string and any to %s, and
	 * boolean to %b.
	 */
	public void addDoubleParameter(int parameterIndex,String id) {
		defParameterList_=new BlockDefParameter(id,"%n",defParameterList_);
	}

	public void addAnyParameter(int parameterIndex,String id) {
		defParameterList_=new BlockDefParameter(id,"%s",defParameterList_);
	}
	
	public void addStringParameter(int parameterIndex,String id) {
		defParameterList_=new BlockDefParameter(id,"%s",defParameterList_);
	}

	public void addBooleanParameter(int parameterIndex,String id) {
		defParameterList_=new BlockDefParameter(id,"%b",defParameterList_);
	}

	public void addByteParameter(int parameterIndex,String id,boolean signed,int byteLength) {
		// none of the Scratch blocks have int...
		defParameterList_=new BlockDefParameter(id,"%n",defParameterList_);
	}

	/**
	 * Example: blockID "move", with a double parameter then a boolean, gives "move %n %b". With no
	 * parameters, only blockID is returned.
	 */
	public String buildScratchBlockName() {
		SimpleStringBuffer sb=new SimpleStringBuffer();
		
		sb.append(blockID_);
		
		if(defParameterList_!=null) {
			defParameterList_.appendParameterInfo(sb);
		}
		
		return sb.toString();
	}
	
	/**
	 * Does nothing when there are no parameters, leaving the given array empty.
	 */
	void addNames(ListJSONArrayStore parameterNames) {
		if(defParameterList_!=null) {
			defParameterList_.addNames(parameterNames);
		}
	}
	
    private static final class BlockDefParameter {
        private final String id_;
        private final String percentTag_;

        private final BlockDefParameter previous2_;

        public BlockDefParameter(String id,String percentTag,BlockDefParameter previous) {
            this.id_=id;
            this.percentTag_=percentTag;

            this.previous2_=previous;
        }
        
        /**
         * Recurses into earlier nodes before adding its own id, so names come out in add order;
         * recursion depth equals the parameter count.
         */
        public void addNames(ListJSONArrayStore parameterNames) {
        	if(previous2_!=null)
        		previous2_.addNames(parameterNames);
 
        	parameterNames.addStringValue(id_);
        }
        
        public void appendParameterInfo(SimpleStringBuffer sb) {
            if(previous2_!=null)
                previous2_.appendParameterInfo(sb);

            // A space precedes each tag, separating it from the block id or the previous tag.
            sb.space().append(percentTag_);
        }
    }
}
