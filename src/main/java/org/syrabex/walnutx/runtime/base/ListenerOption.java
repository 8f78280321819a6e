/*
 * Boolean keep-or-remove answer for listeners, with two shared constants whose two methods always
 * return opposite values; getSimple picks IS_KEEP for true and IS_REMOVE for false.
 */
package org.syrabex.walnutx.runtime.base;

public interface ListenerOption{
	public boolean isShouldRemove();

	public boolean isShouldKeep();

	public static final ListenerOption IS_KEEP=new ListenerOption(){

		@Override
		public boolean isShouldRemove(){
			return false;
		}

		@Override
		public boolean isShouldKeep(){
			return true;
		}

	};

	public static final ListenerOption IS_REMOVE=new ListenerOption(){

		@Override
		public boolean isShouldRemove(){
			return true;
		}

		@Override
		public boolean isShouldKeep(){
			return false;
		}

	};

	public static ListenerOption getSimple(boolean isKeep){
		return isKeep ? IS_KEEP : IS_REMOVE;
	}

}
