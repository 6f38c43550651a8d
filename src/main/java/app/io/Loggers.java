/*
 * Holds one shared java.util.logging logger named after this class.
 */
package app.io;

import java.util.logging.Logger;

public final class Loggers
{
	public static final Logger logger = Logger.getLogger(Loggers.class.getName());
}
