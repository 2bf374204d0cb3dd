import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Build step, run by the pom: {@code java GenerateResources.java R.java OUT}.
 * From the names and ids in R.java it writes under OUT the declarations that pin every id of R
 * (values/public.xml) and the scalable dimensions: values/ for the 300dp reference screen and
 * values-swWdp/ for W = 330..1080 in steps of 30, where _Nsdp is N * W / 300 dp and _minusNsdp its negative.
 */
public final class GenerateResources {
    private static final Pattern MEMBER = Pattern.compile("class (\\w+) \\{|int (\\w+) = (\\d+);");
    private static final Pattern SDP = Pattern.compile("_(minus)?(\\d+)sdp");

    public static void main(String[] args) throws IOException {
        Path out = Path.of(args[1]);
        StringBuilder declarations = new StringBuilder();
        Map<String, Integer> dimens = new LinkedHashMap<>(); // name -> signed size in dp on the reference screen
        String type = null;
        Matcher member = MEMBER.matcher(Files.readString(Path.of(args[0])));
        while (member.find()) {
            if (member.group(1) != null) {
                type = member.group(1);
                continue;
            }
            String name = member.group(2);
            declarations.append(String.format(Locale.ROOT, "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />\n",
                    type, name, Integer.parseInt(member.group(3))));
            if (type.equals("id")) {
                declarations.append("    <item type=\"id\" name=\"").append(name).append("\" />\n");
            } else if (type.equals("dimen")) {
                Matcher sdp = SDP.matcher(name);
                if (!sdp.matches()) {
                    throw new IllegalArgumentException("not a scalable dimension: " + name);
                }
                dimens.put(name, (sdp.group(1) == null ? 1 : -1) * Integer.parseInt(sdp.group(2)));
            }
        }
        write(out.resolve("values/public.xml"), declarations);
        for (int width = 300; width <= 1080; width += 30) {
            StringBuilder values = new StringBuilder();
            for (Map.Entry<String, Integer> dimen : dimens.entrySet()) {
                values.append(String.format(Locale.ROOT, "    <dimen name=\"%s\">%.2fdp</dimen>\n",
                        dimen.getKey(), dimen.getValue() * width / 300.0));
            }
            write(out.resolve(width == 300 ? "values/dimens.xml" : "values-sw" + width + "dp/dimens.xml"), values);
        }
    }

    private static void write(Path file, CharSequence entries) throws IOException {
        Files.createDirectories(file.getParent());
        Files.writeString(file, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + entries + "</resources>\n");
    }
}
