/*
 * Subclasses the AndroidX FileProvider unchanged, giving it a class name of its own.
 */
package mn.slide.ubinfo;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
