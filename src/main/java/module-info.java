module org.syrabex.bones {

	// Transitive, so any module reading this one can also use org.syrabex.solar types without its own
	// requires.
	requires transitive org.syrabex.solar;
		
	exports org.syrabex.bones.library;
	exports org.syrabex.bones.util;
	exports org.syrabex.bones.base;

}
