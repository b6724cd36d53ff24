package cz.garrolix.androidtv.channel.newlist.scroll

import cz.garrolix.androidapi.model.Program

interface ChannelListScrollManagerController {

  /**
   * Top/bottom scrolling.
   */
  fun onChannelChanged(position: Int)

  /**
   * Left/right scrolling.
   */
  fun onProgramChanged(position: Int)

  /**
   * DPAD_CENTER pressed.
   */
  fun onMiddleClicked()

  /**
   * Number dialog handling
   */
  fun handleNumberDialog(initialKeyCode: Int, callback: (newChannelPosition: Int) -> Unit)

  /**
   * Counterpart of getSelectedLiveProgramPosition for a given program.
   */
  fun getProgramPosition(program: Program): Int

  /**
   * Position of the live program for the current channel.
   */
  fun getSelectedLiveProgramPosition(): Int

}
