/*
 * Sink for named fields; each put returns a FieldWriter, so calls can be chained.
 */
package codec;

import java.io.IOException;

public interface FieldWriter {

	FieldWriter putInt(String fieldName, int value) throws IOException;
	
	FieldWriter putLong(String fieldName, long value) throws IOException;

	FieldWriter putObject(String fieldName, Object value) throws IOException, WriteException;
}
