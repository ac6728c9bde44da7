"""Stand-in for the app's API server, which can't be had here.

GET and POST on /api/<path> answer the file <path>.json of the data folder; any other path is a
file of that folder; a missing file is a 404.
Usage: python3 stubs/api/server.py DATA_FOLDER [PORT]   (port 8080 by default)
"""
import http.server
import os
import sys

root = sys.argv[1]
port = int(sys.argv[2]) if len(sys.argv) > 2 else 8080


class Handler(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        path = self.path.split("?")[0].lstrip("/")
        if path.startswith("api/"):
            path = path[len("api/"):] + ".json"
        file = os.path.join(root, path)
        if not os.path.isfile(file):
            self.send_error(404)
            return
        with open(file, "rb") as f:
            body = f.read()
        self.send_response(200)
        self.send_header("Content-Type", "application/json" if file.endswith(".json") else "application/octet-stream")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        self.rfile.read(int(self.headers.get("Content-Length", 0)))
        self.do_GET()


http.server.ThreadingHTTPServer(("localhost", port), Handler).serve_forever()
