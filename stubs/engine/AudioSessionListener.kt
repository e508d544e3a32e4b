// Stand-in for the media3 player's private audio-session listener, which holds the player.
package engine

import app.core.PlayerCore

class AudioSessionListener(val engine: PlayerCore)
