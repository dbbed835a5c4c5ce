// Stand-in for the MATLAB Runtime's Java API: runs the component's MATLAB code in GNU Octave
// (octave-cli, Debian package octave).
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Runs the functions of one component: its CTF archive, a zip of its .m files, is extracted to a
 * folder that is put on Octave's path.
 */
public class MWMCR {
    /** Octave prints this before an error message and before each output. */
    private static final String MARK = "\u0001";

    private final File fDirectory;
    private boolean fDisposed;

    private MWMCR(File directory) {
        fDirectory = directory;
    }

    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
                                    String componentName, String componentId, int[] version)
        throws MWException
    {
        File directory = new File(options.getExtractLocation().getPath(), componentName);
        try (InputStream archive = options.getCtfSource().open(componentName)) {
            if (archive == null) {
                throw new MWException("CTF archive " + componentName + ".ctf not found");
            }
            ZipInputStream zip = new ZipInputStream(archive);
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(directory, entry.getName());
                if (!entry.isDirectory()) {
                    file.getParentFile().mkdirs();
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new MWException(e.toString());
        }
        return new MWMCR(directory);
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
        return Arrays.asList(rhs);
    }

    private static String quote(String text) {
        return "'" + text.replace("'", "''") + "'";
    }

    /**
     * Calls the function with the inputs in rhs and lhs.size() outputs, which are set into lhs:
     * a real numeric scalar as a Double, any other value as its text.
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        if (fDisposed) {
            throw new MWException("The MCR has been disposed");
        }
        List<String> inputs = new ArrayList<String>();
        for (Object input : rhs) {
            inputs.add(input instanceof String ? quote((String) input) : String.valueOf(input));
        }
        List<String> outputs = new ArrayList<String>();
        for (int i = 0; i < lhs.size(); i++) {
            outputs.add("o" + i);
        }
        String call = signature.fName + "(" + String.join(",", inputs) + ");";
        String script = "addpath(" + quote(fDirectory.getPath()) + ");\ntry\n"
            + (outputs.isEmpty() ? call : "[" + String.join(",", outputs) + "] = " + call)
            + "\ncatch e\nprintf('\\001E%s', e.message); exit(1);\nend\n"
            + "for o = {" + String.join(",", outputs) + "}\nv = o{1};\n"
            + "if isnumeric(v) && isreal(v) && isscalar(v) printf('\\001D%.17g', v);"
            + " else printf('\\001S%s', disp(v)); end\nend";
        String out;
        int exit;
        try {
            Process octave = new ProcessBuilder("octave-cli", "-q", "--no-history", "--eval", script)
                .redirectErrorStream(true).start();
            out = new String(octave.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            exit = octave.waitFor();
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
        String[] parts = out.split(MARK, -1);
        System.out.print(parts[0]);
        System.out.flush();
        if (exit != 0) {
            throw new MWException(parts.length > 1 ? parts[1].substring(1) : out.trim());
        }
        for (int i = 0; i < lhs.size(); i++) {
            String value = parts[i + 1].substring(1);
            lhs.set(i, parts[i + 1].startsWith("D")
                ? (Object) Double.valueOf(value.replace("Inf", "Infinity")) : value.trim());
        }
    }

    /**
     * Runs the function with no outputs and the arguments as string inputs.
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        invoke(new ArrayList<Object>(), Arrays.asList((Object[]) args), signature);
    }

    public void dispose() {
        fDisposed = true;
    }
}
