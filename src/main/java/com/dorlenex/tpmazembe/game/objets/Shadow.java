/*
 * A Frame preset with the shadow animation, id "Shadow" and alpha 0.7.
 */
package com.dorlenex.tpmazembe.game.objets;

import com.dorlenex.tpmazembe.game.Assets;

public class Shadow extends Frame {
	
	public Shadow(){
		frame=Assets.instance.shadow.shadow;
		id="Shadow";
		alpha=0.7f;
	}

}
