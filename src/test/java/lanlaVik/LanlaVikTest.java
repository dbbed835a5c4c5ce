/*
 * Tests the lanlaVik_2 component through its command-line main, its three constructors, its
 * addTest call forms, disposal and a Java RMI export. Each check compares a result with SUM or an
 * MWException message. The remote test exports a dynamic proxy that forwards each call, by method
 * name and parameter types, to a local component.
 */
package lanlaVik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LanlaVikTest {
    /**
     * addTest's single output is expected as a Double equal to 5.0, since assertEquals and
     * assertArrayEquals compare with Double.equals.
     */
    private static final Double SUM = 5.0;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Swaps stdout or stderr for an autoflushing buffer and restores it in finally, so a throwing
     * runnable cannot leave the stream redirected.
     */
    private static String capture(boolean err, Runnable run) {
        PrintStream saved = err ? System.err : System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (err) System.setErr(new PrintStream(bytes, true)); else System.setOut(new PrintStream(bytes, true));
        try {
            run.run();
        } finally {
            if (err) System.setErr(saved); else System.setOut(saved);
        }
        return bytes.toString();
    }

    @Test
    public void mainShowsTheSumAndReportsTooManyInputs() {
        assertTrue(capture(false, () -> lanlaVik_2.main(new String[0])).contains("result = 5"));
        // With one argument, main is expected to report the MWException on stderr rather than
        // throw it.
        assertTrue(capture(true, () -> lanlaVik_2.main(new String[] { "extra" }))
            .contains("MWException: addTest: function called with too many inputs"));
    }

    @Test
    public void eachConstructorGivesAWorkingComponent() throws Exception {
        File dir = tmp.newFolder();
        // Copies the archive into dir so that the directory constructor can find lanlaVik.ctf
        // there.
        try (InputStream ctf = LanlaVikMCRFactory.class.getResourceAsStream("lanlaVik.ctf")) {
            Files.copy(ctf, new File(dir, "lanlaVik.ctf").toPath());
        }
        File extract = tmp.newFolder();
        // These options name only an extract location and no CTF source, yet the component is
        // still expected to load.
        MWComponentOptions noSource =
            new MWComponentOptions(new Object[] { new MWCtfExtractLocation(extract.getPath()) });
        for (lanlaVik_2 component : new lanlaVik_2[] {
                new lanlaVik_2(), new lanlaVik_2(dir.getPath()), new lanlaVik_2(noSource) }) {
            assertArrayEquals(new Object[] { SUM }, component.addTest(1));
            component.dispose();
        }
        // Each archive is expected to be unpacked into a lanlaVik subfolder of its location.
        assertTrue(new File(dir, "lanlaVik/addTest.m").isFile());
        assertTrue(new File(extract, "lanlaVik/addTest.m").isFile());
        // A new, empty folder holds no lanlaVik.ctf, so construction must fail.
        assertThrows(MWException.class, () -> new lanlaVik_2(tmp.newFolder().getPath()));
    }

    @Test
    public void callFormsAndTheirErrors() throws Exception {
        lanlaVik_2 component = new lanlaVik_2();
        Object[] lhs = new Object[1];
        component.addTest(lhs, new Object[0]);
        assertEquals(SUM, lhs[0]);
        // The list needs one existing null slot because outputs are set by position, so its size
        // sets how many outputs are requested.
        List<Object> list = new ArrayList<Object>(Arrays.asList((Object) null));
        component.addTest(list, new ArrayList<Object>());
        assertEquals(SUM, list.get(0));
        // Asking for 0 outputs returns an empty array.
        assertEquals(0, component.addTest(0).length);
        assertEquals("addTest: function called with too many inputs",
            assertThrows(MWException.class, () -> component.addTest(1, 7)).getMessage());
        assertEquals("addTest: function called with too many outputs",
            assertThrows(MWException.class, () -> component.addTest(2)).getMessage());
        component.dispose();
    }

    @Test
    public void disposeAndDisposeAllInstancesStopLaterCalls() throws Exception {
        lanlaVik_2 one = new lanlaVik_2();
        lanlaVik_2 two = new lanlaVik_2();
        lanlaVik_2 three = new lanlaVik_2();
        one.dispose();
        assertThrows(MWException.class, () -> one.addTest(1));
        assertArrayEquals(new Object[] { SUM }, two.addTest(1));
        // Also stops three, which was never disposed on its own.
        lanlaVik_2.disposeAllInstances();
        assertThrows(MWException.class, () -> two.addTest(1));
        assertThrows(MWException.class, () -> three.addTest(1));
    }

    @Test
    public void remoteClientRunsAddTestAndDisposes() throws Exception {
        System.setProperty("java.rmi.server.hostname", "localhost");
        lanlaVik_2 component = new lanlaVik_2();
        lanlaVikRemote proxy = (lanlaVikRemote) Proxy.newProxyInstance(
            lanlaVikRemote.class.getClassLoader(), new Class<?>[] { lanlaVikRemote.class },
            (p, m, a) -> lanlaVik_2.class.getMethod(m.getName(), m.getParameterTypes()).invoke(component, a));
        // Port 0 lets RMI choose any free port.
        lanlaVikRemote remote = (lanlaVikRemote) UnicastRemoteObject.exportObject(proxy, 0);
        try {
            assertArrayEquals(new Object[] { SUM }, remote.addTest(1));
            remote.dispose();
            // Any exception type is accepted after the remote dispose.
            assertThrows(Exception.class, () -> remote.addTest(1));
        } finally {
            // Passing true unexports even while calls are still in progress.
            UnicastRemoteObject.unexportObject(proxy, true);
        }
    }
}
