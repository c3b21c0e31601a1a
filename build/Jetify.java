/*
 * Builds one Jetifier processor from the default config and reuses it for every command-line path.
 * For each path it writes a converted copy beside the input, then moves that copy over the
 * original, so the file is replaced only after its conversion returns.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/** Rewrites the android.support references of the AARs named on the command line to AndroidX, in place. */
public class Jetify {
    /**
     * With no arguments nothing happens. An exception on any file ends the run, so files earlier
     * in the list are already replaced and later ones are untouched.
     */
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        for (String name : args) {
            File in = new File(name);
            // The output name extends the full input name, so libs/a.aar is written to
            // libs/a.aar.jetified.aar and input and output never share a path.
            File out = new File(name + ".jetified.aar");
            processor.transform2(Set.of(new FileMapping(in, out)), true, false);
            // REPLACE_EXISTING is required because the original still exists at this point;
            // without it the move would fail.
            Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
